/*
 * Defines the search screen's view callbacks: post results, a loading state, an empty state, an
 * error message and a retry prompt.
 */
package evbelix.apadana1.com.ui.search;

import java.util.List;

import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

public interface SearchContract {
    interface SearchView extends MvpView {
        void showResults(List<Post> Posts);
        void showLoading();
        void showEmpty();
        void showError(String message);
        void showRetry();
    }
}
