/*
 * Callbacks ExamsPresenter uses to hand its view the top-level majors, the sub-majors of a chosen
 * major, or an error message.
 */
package evbelix.apadana1.com.ui.Exams;

import java.util.List;

import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.ui.base.MvpView;

public interface ExamsContract {
    interface ExamsView extends MvpView {
        void showError(String string);
        void showMajors(List<Model_Major> majors);
        void showSubMajors(List<Model_Major> subMajors);
    }
}
