/*
 * Declares what a comment screen must be able to show: the post, a user profile, whom a reply is
 * aimed at, a loading state and errors. It also declares the outcomes of sending a comment or
 * reply, and the case where login is needed first.
 */
package evbelix.apadana1.com.ui.AllComment;

import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

/**
 * Callbacks from AllCommentPresenter to the comment screen.
 */
public interface AllCommentView extends MvpView {

    void showReplyingTo(String name);

    void showProfile(ModelUser user);

    void showPost(Post post);

    void showCommentError(String message);

    void showLoadError();

    void showCommentLoading();

    void hideCommentLoading();

    void onCommentSent();

    void onLoginRequired();

    void onReplySent();
}
