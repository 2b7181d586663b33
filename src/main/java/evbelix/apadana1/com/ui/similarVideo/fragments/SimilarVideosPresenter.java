/*
 * Fetches one category and topic's posts from the repository on the IO scheduler and delivers the
 * result to the attached view on the main thread. Each subscription joins the base presenter's
 * compositeDisposable, so it is tracked with the presenter's other work. A successful response
 * passes its body to showVideos. A non-successful response shows a fixed error text, and a thrown
 * error shows that error's message instead.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

/**
 * Loads the posts of one category and topic for the similar-posts tab.
 */
public class SimilarVideosPresenter extends BasePresenter<SimilarVideosContract.SimilarVideosView> {

    private ApiRepository repository;
    private Context context;
    UserCache session;

    public SimilarVideosPresenter(ApiRepository repository, Context context, UserCache session){
        this.repository = repository;
        this.context = context;
        this.session = session;
    }

    public void loadPosts(int catId, int topicId){
        compositeDisposable.add(
                repository.fetchPosts(catId, topicId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(posts -> {
                            // isSuccessful() separates an error status from a delivered body; both
                            // branches run on the main thread because of observeOn above.
                            if(posts.isSuccessful()){
                                getView().showVideos(posts.body());
                            }else{
                                getView().showError("خطا در دریافت ویدئو ها");
                            }
                        }, throwable -> getView().showError(throwable.getMessage())));
    }
}
