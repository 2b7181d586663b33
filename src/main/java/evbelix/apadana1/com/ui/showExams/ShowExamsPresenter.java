package evbelix.apadana1.com.ui.showExams;

import android.content.Context;

import b.m;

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


    /**
     * The argument order puts context first, unlike SearchPresenter.
     */
    public ShowExamsPresenter(Context context, ApiRepository repository, UserCache dataSource) {
        this.repository = repository;
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * MajorId comes from the activity's "MajorID" extra. Each call adds a new subscription, and
     * earlier ones are not cancelled.
     */
    public void loadExams(int MajorId) {

        compositeDisposable.a(
                repository.fetchExams(MajorId)
                        .b(io.reactivex.g.a_2.b())
                        .a(io.reactivex.android.b.a_2.a())
                        .a((m<List<Model_Exams>> response) -> {
                            // When response.c() holds, an empty list shows the empty message.
                            // Otherwise the text parsed from response.e() is shown, with a fixed
                            // fallback.
                            if (response.c()) {
                                if (response.d().size() == 0) {
                                    getView().showEmpty();
                                } else {
                                    getView().showExams(response.d());
                                }
                            } else {
                                getView().showError(ResponseParser.parseText(response.e(), "خطا در دریافت اطلاعات"));
                            }
                        }, (Throwable e) -> getView().showError("خطا در دریافت اطلاعات"))
        );
    }
}
