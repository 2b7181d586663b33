/*
 * Lists the calls a presenter makes on the similar video screen: show a post, report an error,
 * open a video.
 */
package evbelix.apadana1.com.ui.similarVideo;

import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

public interface SimilarVideoContract {
    interface SimilarVideoView extends MvpView{
        void showPost(Post post);
        void showError(String error);
        void openVideo(String link,String title);
    }
}
