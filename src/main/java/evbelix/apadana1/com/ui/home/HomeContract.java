/*
 * Callbacks that HomePresenter uses to drive the home screen: the category strip, a full post
 * list, appended posts, and the empty, error and loading states.
 */
package evbelix.apadana1.com.ui.home;

import java.util.List;

import evbelix.apadana1.com.data.Model.Model_CategoryHorizontal;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.base.MvpView;

public interface HomeContract {


    interface HomeView extends MvpView {
        void showCategories(List<Model_CategoryHorizontal> categories);

        void showPosts(List<Post> posts);


        /**
         * Receives topic-filtered results. HomeFragment feeds them into its existing adapter
         * instead of building a new one.
         */
        void appendPosts(List<Post> posts);

        void showEmpty();

        void showError();

        void showLoading();

    }
}
