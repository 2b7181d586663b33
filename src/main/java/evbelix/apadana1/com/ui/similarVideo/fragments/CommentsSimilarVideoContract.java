/*
 * Declares the callbacks CommentsSimilarVideoPresenter uses to drive the comments tab. They cover
 * showing the post's comments and the user's picture, entering reply mode, showing send progress
 * and results, and reporting that the user must log in.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

public interface CommentsSimilarVideoContract {

    interface CommentsSimilarVideoView extends MvpView{

        void showError(String msg);

        void showProfileImage(ModelUser user);

        void showComments(Post post);

        void showCommentError(String msg);

        void showReplyMode(String name);

        void showCommentLoading();

        void hideCommentLoading();

        void onCommentSent();

        void onUnauthorized();

        void onReplySent();

    }

}
