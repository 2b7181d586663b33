/*
 * Callbacks that ConfirmCodePresenter uses to report verification and resend results back to the
 * confirm-code screen.
 */
package evbelix.apadana1.com.ui.ConfirmCode;

import evbelix.apadana1.com.ui.base.MvpView;

public interface ConfirmCodeContract {
    interface ConfirmCodeView extends MvpView {

        void showError(String message);


        void goToLogin();

        void onResendSuccess();

        void onConnectionError();

        void goToMain();
    }
}
