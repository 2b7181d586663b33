/*
 * Runs post searches through ApiRepository and reports each outcome to the attached search view.
 * search shows the loading state, disposes any earlier search still running, then subscribes on
 * the io scheduler and delivers on the Android main thread. A request that ends in an exception
 * leads to showRetry. cancelSearch disposes only the most recent search.
 */
package evbelix.apadana1.com.ui.search;

import android.content.Context;

import apadana1.com.evbelix.R;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import java.util.List;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {
    private ApiRepository repository;
    /**
     * Holds the latest search subscription. It is also added to compositeDisposable, so it is
     * tracked in both places.
     */
    private Disposable disposable;
    private Context context;


    public SearchPresenter(ApiRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }


    public void search(String searchTerm) {
        // searchTerm must not be null. An empty term shows nothing and leaves any running search
        // untouched.
        if(searchTerm.length() > 0){
            getView().showLoading();
            // Disposing the earlier search first keeps a slower, older response from overwriting
            // newer results.
            if(disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
            disposable = repository.searchPosts(searchTerm)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((Response<List<Post>> response) -> {
                        // When response.isSuccessful() holds, the list from response.body() gives either results
                        // or the empty state. Otherwise the text parsed from response.errorBody() is
                        // shown, with error_general as the fallback.
                        if(response.isSuccessful()){
                            if(response.body().size() > 0){
                                getView().showResults(response.body());
                            }else{
                                getView().showEmpty();
                            }
                        }else{
                            getView().showError(ResponseParser.parseText(response.errorBody(), context.getString(R.string.error_general)));
                        }
                    }, (Throwable e) -> getView().showRetry());

            compositeDisposable.add(disposable);
        }

    }


    public void cancelSearch() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
