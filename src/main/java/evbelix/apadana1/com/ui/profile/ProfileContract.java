/*
 * Lists the callbacks ProfilePresenter drives on the profile screen: loading signals for the user
 * and the comments, the comment list or its empty state, a generic error, and a session the server
 * has rejected.
 */
package evbelix.apadana1.com.ui.profile;

import java.util.List;

import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Comment_Profile;
import evbelix.apadana1.com.ui.base.MvpView;

public interface ProfileContract {
    interface ProfileView extends MvpView {

        void showUserLoading();

        void showUnauthorized();

        void showComments(List<Model_Comment_Profile> comments);

        void showNoComments();

        void showError();

        void showUserProfile(ModelUser user);
        void showCommentsLoading() ;

    }
}
