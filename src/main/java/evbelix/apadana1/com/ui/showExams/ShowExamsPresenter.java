/*
 * Loads the exams for one major id through ApiRepository and passes the result to the attached
 * exams view. The request runs on the io scheduler and reports on the Android main thread. A
 * thrown error also ends in showError, using the same fixed text as the error-body fallback.
 */
package evbelix.apadana1.com.ui.showExams;

import android.content.Context;

import retrofit2.Response;

import java.util.List;

import evbelix.apadana1.com.Util.ResponseParser;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.Model_Exams;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.base.BasePresenter;

public class ShowExamsPresenter extends BasePresenter<ShowExamsContract.ShowExamsView> {
    ApiRepository repository;
    Context context;
    UserCache dataSource;


    public ShowExamsPresenter(Context context, ApiRepository repository, UserCache dataSource) {
        this.repository = repository;
        this.context = context;
        this.dataSource = dataSource;
    }

    public void loadExams(int MajorId) {

        // Each call adds a new subscription and disposes none of the earlier ones. Repeated calls
        // can therefore each deliver a result to the view.
        compositeDisposable.add(
                repository.fetchExams(MajorId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((Response<List<Model_Exams>> response) -> {
                            // When response.isSuccessful() holds, an empty list shows the empty message.
                            // Otherwise the text parsed from response.errorBody() is shown, with a fixed
                            // fallback.
                            if (response.isSuccessful()) {
                                if (response.body().size() == 0) {
                                    getView().showEmpty();
                                } else {
                                    getView().showExams(response.body());
                                }
                            } else {
                                getView().showError(ResponseParser.parseText(response.errorBody(), "خطا در دریافت اطلاعات"));
                            }
                        }, (Throwable e) -> getView().showError("خطا در دریافت اطلاعات"))
        );
    }
}
