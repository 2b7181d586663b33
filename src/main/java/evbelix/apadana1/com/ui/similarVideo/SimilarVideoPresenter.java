/*
 * Loads a post by id off the main thread and hands it to the view. It keeps a copy so that a later
 * play request can open the post's link and title. The subscription is added to
 * compositeDisposable. The view is fetched with getView() only when a result arrives.
 */
package evbelix.apadana1.com.ui.similarVideo;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class SimilarVideoPresenter extends BasePresenter<SimilarVideoContract.SimilarVideoView> {
    private ApiRepository repository;
    private Context context;
    /**
     * Holds the last loaded post. It stays null until a fetch returns with response.isSuccessful() true, and
     * until then onVideoClick does nothing.
     */
    Post post;

    UserCache session;


    @Inject
    public SimilarVideoPresenter(ApiRepository repository, Context context, UserCache session) {
        this.repository = repository;
        this.context = context;
        this.session = session;
    }

    public void onVideoClick() {
        if (post != null)
            getView().openVideo(post.getLink(),post.getTitle());
    }

    public void loadPost(int id) {
        // Work runs on the io scheduler and results are observed on the Android main thread, so
        // both callbacks may touch views directly.
        compositeDisposable.add(repository.fetchPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A response that is not successful shows a fixed message. A thrown
                            // error, such as a network failure, shows the throwable's own message
                            // instead.
                            if (response.isSuccessful()) {
                                post = response.body();
                                getView().showPost(response.body());
                            } else
                                getView().showError("خطا در دریافت اطلاعات");
                        }
                        , throwable -> {
                            getView().showError(throwable.getMessage());
                        }
                ));
    }
}
