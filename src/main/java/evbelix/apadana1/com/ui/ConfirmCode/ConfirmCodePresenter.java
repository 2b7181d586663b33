/*
 * Runs the two network steps of the confirm-code screen on the io scheduler and reports results on
 * the main thread through the attached ConfirmCodeView. verifyCode stores the returned API token,
 * then saves the user, and moves to the main screen only in the save callback. resendCode calls
 * checkUser again to get a new token. Both subscriptions are added to compositeDisposable.
 */
package evbelix.apadana1.com.ui.ConfirmCode;

import android.content.Context;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class ConfirmCodePresenter extends BasePresenter<ConfirmCodeContract.ConfirmCodeView> {
    ApiRepository repository;
    UserCache userSession;
    Context context;

    public ConfirmCodePresenter(Context context, ApiRepository repository, UserCache userSession) {
        this.repository = repository;

        this.context = context;
        this.userSession = userSession;


    }


    public void verifyCode(String code) {

        compositeDisposable.add(repository.verifyUser(code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    // Only code() equal to 200, with the first check passing, logs in. 300 routes to
                    // goToLogin; anything else shows the text parsed from errorBody().
                    if (apiResponse.isSuccessful() && apiResponse.code() == 200) {
                        ModelUser userDetail = apiResponse.body();
                        // The token is stored before the user is saved, so it is already in place
                        // when goToMain runs.
                        repository.setToken(userDetail.getApiToken());
                        completeLogin(userDetail);

                    } else {
                        if (apiResponse.code() == 300)
                            getView().goToLogin();
                        else
                            getView().showError(ResponseParser.parseText(apiResponse.errorBody(), ""));
                    }
                }, throwable -> {

                    // Any thrown error gets this fixed connection message instead of a message
                    // parsed from the response.
                    getView().showError("خطا در ارتباط");

                }));


    }

    public void completeLogin(ModelUser user) {
        // save user info into local storage
        userSession.saveUser(user, () -> {
            // go to main
            getView().goToMain();

        });

    }

    public void resendCode(String phone) {
        this.compositeDisposable.add(this.repository.checkUser(phone).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // The repeated checkUser replaces the stored token, and the view then
                        // restarts its countdown.
                        repository.setToken(response.body().getApiToken());
                        getView().onResendSuccess();
                    } else {
                        // A non-successful response and a thrown error both end in
                        // onConnectionError.
                        getView().onConnectionError();
                    }
                }, throwable -> {

                    getView().onConnectionError();
                }));

    }


}
