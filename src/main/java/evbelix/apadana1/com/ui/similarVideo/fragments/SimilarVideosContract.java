/*
 * Declares the two callbacks a similar-posts presenter uses: one for a loaded list of posts, one
 * for an error message.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import java.util.List;

import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

public interface SimilarVideosContract {

    interface SimilarVideosView extends MvpView{

        void showError(String msg);

        void showVideos(List<Post> videos);

    }

}
