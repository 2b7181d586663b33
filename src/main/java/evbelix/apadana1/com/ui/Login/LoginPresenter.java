/*
 * Runs the profile-registration flow. It reads any cached user from UserCache, fetches the majors,
 * and sends registration calls through ApiRepository on an IO thread, delivering results to the
 * view on the main thread. registerWithImage uploads the picture first and, only if that succeeds,
 * chains into register. register updates the name and major, stores the returned API token and
 * saves the user before the main screen opens. A 401 from either call clears the cached users and
 * opens the main screen. Results reach the screen through getView(), so a view must be attached
 * before these methods are called.
 */
package evbelix.apadana1.com.ui.Login;

import android.content.Context;

import java.io.File;
import java.util.List;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    ApiRepository apiService;
    UserCache session;
    Context context;

    public LoginPresenter(Context context, ApiRepository apiService, UserCache session) {
        this.apiService = apiService;
        this.context = context;
        this.session = session;
    }

    /**
     * With a cached user, the first stored user fills the form; without one, the view takes the
     * phone number from its own intent instead.
     */
    public void loadSavedUser() {
        if (session.hasUser()) {
            ModelUser user = session.findAll().first();
            getView().showUser(user);
        } else
            getView().loadPhoneNumber();
    }

    public void registerWithImage(File imageFile, String name, int majorId) {

        // The upload's response body is never read; a successful upload only triggers the separate
        // profile update with the same name and major.
        compositeDisposable.add(apiService.uploadImage(imageFile)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((retrofit2.Response<ModelUser> response) -> {
                            if (response.isSuccessful()) {
                                register(name, majorId);
                            } else if (response.code() == 401) {
                                session.clearUsers();
                                getView().openMain();
                            } else {
                                getView().showError(ResponseParser.parseText(response.errorBody(), "خطا در ارسال تصویر."));
                            }
                        }, (Throwable throwable) -> getView().showError("خطا در ارتباط.")
                )
        );

    }

    public void register(String name, int majorId) {
        compositeDisposable.add(apiService.updateUser(name, majorId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((retrofit2.Response<ModelUser> response) -> {
                    // isSuccessful accepts any 2xx code, but the extra check narrows this branch
                    // to 200, so a 201 or 204 falls through to the error message below.
                    if (response.isSuccessful() && response.code() == 200) {
                        ModelUser user = response.body();
                        // The new API token goes to ApiRepository before the user is cached.
                        apiService.setToken(user.getApiToken());
                        completeRegistration(user);
                    } else if (response.code() == 401) {
                        session.clearUsers();
                        getView().openMain();
                    } else {
                        getView().showError(ResponseParser.parseText(response.errorBody(), "خطا. لطفا دوباره تلاش نمایید."));
                    }
                }, (Throwable throwable) -> getView().showError("خطا. لطفا دوباره تلاش نمایید."))
        );
    }

    /**
     * Bio is blanked before saving, and the main screen opens only from the save callback, not
     * right after saveUser returns.
     */
    public void completeRegistration(ModelUser user) {
        user.setBio("");
        session.saveUser(user, () -> getView().openMainWithSource());
    }

    public void loadMajors() {
        compositeDisposable.add(apiService.fetchMajors()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((retrofit2.Response<List<Model_Major>> response) -> {
                    // When a user is cached, it is passed along so the view can preselect that
                    // user's major.
                    if (response.isSuccessful()) {
                        if (session.hasUser())
                            getView().showMajors(response.body(), session.findAll().first());
                        else
                            getView().showMajors(response.body(), null);
                    } else {
                        getView().showError(ResponseParser.parseText(response.errorBody(), "خطا در دریافت اطلاعات"));
                    }
                }, (Throwable throwable) -> getView().showError("خطا در دریافت اطلاعات"))
        );
    }
}
