/*
 * Supplies ProfileFragment with user data from the local UserCache and with the user's comments
 * from ApiRepository. loadUser reads the cached user synchronously. loadComments fetches on an I/O
 * thread, delivers the result on the Android main thread and chooses one view callback per
 * response. Both methods do nothing when no user is stored. A 401 reply clears the cache and
 * reports the session as unauthorized.
 */
package evbelix.apadana1.com.ui.profile;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class ProfilePresenter extends BasePresenter<ProfileContract.ProfileView> {
    Context context;
    UserCache session;
    ApiRepository repository;

    @Inject
    public ProfilePresenter(Context context,
                            UserCache session,
                            ApiRepository repository) {
        this.context = context;
        this.session = session;
        this.repository = repository;
    }

    public void loadUser() {
        if (session.hasUser()) {
            getView().showUserLoading();
            // The first stored user is shown, and showUserLoading has already fired so the host
            // can react.
            ModelUser user = session.findAll().first();
            getView().showUserProfile(user);
        }
    }

    public void loadComments() {
        if (session.hasUser()) {
            getView().showCommentsLoading();
            // The subscription is kept in the inherited compositeDisposable alongside the
            // presenter's other work.
            compositeDisposable.add(
                    repository.fetchProfileComments()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                        if (response.isSuccessful()) {
                                            // An empty body, with size 0, goes to showNoComments
                                            // instead of showing an empty list.
                                            if (response.body().size() == 0) {
                                                getView().showNoComments();
                                            } else {
                                                getView().showComments(response.body());
                                            }
                                        } else {
                                            // 401: the stored session is no longer valid
                                            if (response.code() == 401) {
                                                session.clearUsers();
                                                getView().showUnauthorized();
                                            } else {
                                                // Any unsuccessful code other than 401, such as 500,
                                                // ends up here.
                                                Log.i("polidolpls", "getComments: test1");
                                                getView().showError();
                                            }
                                        }
                                    }
                                    , e -> {
                                        // Failures in the stream itself, such as a request that
                                        // never gets a response, also end in showError.
                                        Log.i("polidolpls", "getComments: test2");
                                        getView().showError();
                                    }));

        }
    }
}
