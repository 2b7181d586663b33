package evbelix.apadana1.com.ui.home;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.ui.base.BasePresenter;

/**
 * Each load runs on the io scheduler and delivers its result on the main thread. Subscriptions are
 * collected in BasePresenter's compositeDisposable.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> {
    private ApiRepository repository;
    private Context context;

    public HomePresenter(ApiRepository repo, Context context) {
        this.repository = repo;
        this.context = context;
    }

    /***
     * Fetching Categories
     */
    public void loadCategories() {
        Disposable disposable = repository
                .fetchCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // The strip is shown only when isSuccessful() is true. Otherwise, and on error, it stays
                    // as it was, with no message.
                    if (response.isSuccessful()) {
                        getView().showCategories(response.body());
                    }
                }, throwable -> {

                });

        compositeDisposable.add(disposable);
    }

    /***
     * Fetching Posts By Category
     */
    public void loadPosts(int categoryId) {
        // showLoading runs synchronously on the caller's thread before the request starts.
        getView().showLoading();
        Disposable disposable = repository
                .fetchPosts(categoryId, -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        // An empty list shows the empty message instead of an empty list.
                        if (response.body().size() == 0) {
                            getView().showEmpty();
                        } else
                            getView().showPosts(response.body());


                    } else {
                        getView().showError();
                    }
                }, throwable -> {
                    getView().showError();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Takes the chosen strip item's topic id. Non-empty results go to appendPosts rather than
     * showPosts.
     */
    public void loadPostsByCategory(int topicId, int categoryId) {
        getView().showLoading();

        Disposable disposable = repository
                .fetchTopicPosts(topicId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {

                        if (response.body().size() == 0)
                            getView().showEmpty();
                        else
                            getView().appendPosts(response.body());


                    } else {
                        getView().showError();
                    }
                }, throwable -> {
                    getView().showError();
                });
        compositeDisposable.add(disposable);
    }

    public void loadAllPosts() {
        getView().showLoading();
        Disposable disposable = repository
                .fetchLatestPosts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Same handling as loadPosts: not isSuccessful() or a thrown error shows the error view,
                    // and an empty list shows the empty message.
                    if (response.isSuccessful()) {

                        if (response.body().size() == 0)
                            getView().showEmpty();
                        else
                            getView().showPosts(response.body());

                    } else {
                        getView().showError();
                    }
                }, throwable -> {
                    // The error is logged, then handled the same way as in the other loads.
                    Log.i("opdkkspps", "getAllPosts: " + throwable.getMessage());
                    getView().showError();
                });
        compositeDisposable.add(disposable);
    }
}
