/*
 * Callbacks the phone number presenter uses to tell its view that a code was sent or that
 * something failed.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

import evbelix.apadana1.com.ui.base.MvpView;

public interface EnterPhoneNumberContract {
    interface EnterPhoneNumberView extends MvpView {
        void showError(String string);
        void onCodeSent();
    }
}
