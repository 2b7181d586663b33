/*
 * Defines the exam list screen's view callbacks: showing exams, an error message or an empty
 * state.
 */
package evbelix.apadana1.com.ui.showExams;

import java.util.List;

import evbelix.apadana1.com.data.Model.Model_Exams;
import evbelix.apadana1.com.ui.base.MvpView;

public class ShowExamsContract {
    interface ShowExamsView extends MvpView {
        void showExams(List<Model_Exams> exams);
        void showError(String message);
        void showEmpty();
    }
}
