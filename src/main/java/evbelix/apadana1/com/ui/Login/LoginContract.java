/*
 * Contract between LoginPresenter and the LoginUser screen. It lists the view calls the presenter
 * makes to show an error, the majors or a saved user, to ask for the phone number, or to open the
 * main screen.
 */
package evbelix.apadana1.com.ui.Login;

import java.util.List;

import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.ui.base.MvpView;

public interface LoginContract {

    interface LoginView extends MvpView {

        void showError(String message);

        void showMajors(List<Model_Major> majors, ModelUser user);

        void showUser(ModelUser user);
        void openMain();
        void openMainWithSource();

        void loadPhoneNumber();
    }
}
