package evbelix.apadana1.com.ui.EnterPhoneNumber;

import android.content.Context;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class EnterPhoneNumberPresenter extends BasePresenter<EnterPhoneNumberContract.View2>{

    Context context;
    ApiRepository repository;

    public EnterPhoneNumberPresenter(Context context, ApiRepository repository) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * Sends the number to the server. On success the token is stored before onCodeSent, so the
     * view never moves on without it.
     */
    public void requestCode(String phoneNumber) {
        compositeDisposable.a(repository.checkUser(phoneNumber)
                .b(io.reactivex.g.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .a(response -> {
                    // Both a rejected response and a connection error end in showError, which also
                    // hides the progress bar.
                    if (response.c()) {
                        repository.setToken(response.d().getApiToken());
                        getView().onCodeSent();
                    }
                    else {
                        getView().showError("خطا. لطفا 1 دقیقه صبر و دوباره تلاش کنید.");

                    }
                }, error -> getView().showError("خطا در ارتباط")));
    }
}
