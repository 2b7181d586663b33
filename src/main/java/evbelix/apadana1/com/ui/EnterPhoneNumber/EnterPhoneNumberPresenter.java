/*
 * Requests a confirmation code through ApiRepository.checkUser, running the call on the IO
 * scheduler and delivering the result on the main thread. The subscription is kept in the base
 * class's compositeDisposable. A successful response stores its API token in the repository before
 * the view hears onCodeSent. A non-successful response and a thrown error each show a different
 * message.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

import android.content.Context;

import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class EnterPhoneNumberPresenter extends BasePresenter<EnterPhoneNumberContract.EnterPhoneNumberView>{

    Context context;
    ApiRepository repository;

    public EnterPhoneNumberPresenter(Context context, ApiRepository repository) {
        this.repository = repository;
        this.context = context;
    }

    public void requestCode(String phoneNumber) {
        compositeDisposable.add(repository.checkUser(phoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        repository.setToken(response.body().getApiToken());
                        getView().onCodeSent();
                    }
                    else {
                        // Reached for any HTTP status outside the success range; the error body is
                        // not read.
                        getView().showError("خطا. لطفا 1 دقیقه صبر و دوباره تلاش کنید.");

                    }
                }, error -> getView().showError("خطا در ارتباط")));
    }
}
