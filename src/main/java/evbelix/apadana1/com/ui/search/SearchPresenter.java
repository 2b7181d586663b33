package evbelix.apadana1.com.ui.search;

import android.content.Context;

import apadana1.com.evbelix.R;

import b.m;

import io.reactivex.a.b_2;

import java.util.List;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {
    private ApiRepository repository;
    private b_2 disposable;
    private Context context;


    public SearchPresenter(ApiRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }


    /**
     * An empty term is ignored: no loading state is shown and a running search is left alone. A
     * null term throws.
     */
    public void search(String searchTerm) {
        if(searchTerm.length() > 0){
            getView().showLoading();
            // Same check as cancelSearch, applied to the previous search before a new one starts,
            // so an older reply cannot replace newer results.
            if(disposable != null && !disposable.b()){
                disposable.a();
            }
            disposable = repository.searchPosts(searchTerm)
                    .b(io.reactivex.g.a_2.b())
                    .a(io.reactivex.android.b.a_2.a())
                    .a((m<List<Post>> response) -> {
                        // When response.c() holds, the list from response.d() gives either results
                        // or the empty state. Otherwise the text parsed from response.e() is
                        // shown, with error_general as the fallback.
                        if(response.c()){
                            if(response.d().size() > 0){
                                getView().showResults(response.d());
                            }else{
                                getView().showEmpty();
                            }
                        }else{
                            getView().showError(ResponseParser.parseText(response.e(), context.getString(R.string.error_general)));
                        }
                    }, (Throwable e) -> getView().showRetry());

            // Kept in compositeDisposable as well as in the field that cancelSearch uses.
            compositeDisposable.a(disposable);
        }

    }


    /**
     * Called by SearchFragment.clearResults. It does nothing before the first search.
     */
    public void cancelSearch() {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
