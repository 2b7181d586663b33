/*
 * Loads the two lists ExamsFragment picks from: loadMajors calls repository.fetchFields, and
 * loadSubMajors calls repository.fetchMajors with a chosen major's id. Both run the request on the
 * IO scheduler, deliver on the main thread and keep the subscription in compositeDisposable. A
 * successful response's body goes to the view as is. An error status shows a message that
 * ResponseParser builds from the error body with a fixed fallback, and a failed call shows a
 * connection error.
 */
package evbelix.apadana1.com.ui.Exams;

import android.content.Context;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class ExamsPresenter extends BasePresenter<ExamsContract.ExamsView> {

    ApiRepository repository;
    Context context;
    UserCache storage;

    public ExamsPresenter(Context context, ApiRepository repository, UserCache storage) {
        this.repository = repository;
        this.context = context;
        this.storage = storage;
    }

    public void loadMajors() {
        compositeDisposable.add(repository.fetchFields()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // The body is passed on unchecked; the fragment's click guards are what cope
                    // with a null list.
                    if (response.isSuccessful())
                        getView().showMajors(response.body());
                    else
                        getView().showError(ResponseParser.parseText(response.errorBody(), "خطایی رخ داده است"));
                }, (error) -> {
                    getView().showError("خطا در ارتباط");
                })
        );
    }


    /**
     * id comes from getId of the tapped major. The result reaches the view through showSubMajors,
     * which also switches the visible scroll view.
     */
    public void loadSubMajors(int id) {
        compositeDisposable.add(repository.fetchMajors(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (response.isSuccessful())
                        getView().showSubMajors(response.body());
                    else
                        getView().showError(ResponseParser.parseText(response.errorBody(), "خطایی رخ داده است"));
                }, (error) -> {
                    getView().showError("خطا در ارتباط");
                })
        );
    }

}
