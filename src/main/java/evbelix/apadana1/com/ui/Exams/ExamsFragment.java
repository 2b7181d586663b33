/*
 * Two-level picker that leads to showExamsActivity. When the view is created, the presenter loads
 * the majors list, which showMajors only stores. Four fixed tiles each pick one position of that
 * list and ask the presenter for its sub-majors. showSubMajors stores the result and swaps the
 * majors scroll view for the sub-majors one, where two tiles open showExamsActivity with a
 * sub-major's title and id. handleBack undoes that swap.
 */
package evbelix.apadana1.com.ui.Exams;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.ui.base.BaseFragment;
import evbelix.apadana1.com.ui.showExams.showExamsActivity;

public class ExamsFragment extends BaseFragment implements ExamsContract.ExamsView {

    @BindView(R.id.RelEnsani)
    RelativeLayout RelEnsani;
    @BindView(R.id.RelTajrobi)
    RelativeLayout RelTajrobi;
    @BindView(R.id.RelRiazi)
    RelativeLayout RelRiazi;
    @BindView(R.id.RelOmomi)
    RelativeLayout RelOmomi;
    @BindView(R.id.RelNezamGhadim)
    RelativeLayout RelNezamGhadim;
    @BindView(R.id.RelNezamJadid)
    RelativeLayout RelNezamJadid;
    @BindView(R.id.majorTypeScrollView)
    ScrollView majorTypeScrollView;
    @BindView(R.id.majorScrollView)
    ScrollView majorScrollView;

    /**
     * Set by ExamsFragmentInjector; setupViews and releaseViews both dereference it.
     */
    ExamsPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_exams;
    }


    /**
     * Both lists start empty so tile clicks made before any response are ignored. showMajors and
     * showSubMajors replace these references with whatever body arrives, which is why the click
     * guards also check for null.
     */
    List<Model_Major> majors = new ArrayList<>();
    List<Model_Major> subMajors = new ArrayList<>();
    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMajors(List<Model_Major> majors) {
        this.majors = majors;
    }

    @Override
    protected void setupViews() {
        presenter.attachView(this);
    }

    @Override
    public void showSubMajors(List<Model_Major> subMajors) {
        ViewUtils.hide(majorScrollView);
        ViewUtils.show(majorTypeScrollView);

        this.subMajors = subMajors;
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    /**
     * Returns false after switching from the sub-majors view back to the majors view, so the press
     * was handled here. Returns true when the majors view is already showing, leaving the press to
     * the caller.
     */
    public boolean handleBack(){
        if(majorTypeScrollView.getVisibility()==View.VISIBLE){
            ViewUtils.show(majorScrollView);
            ViewUtils.hide(majorTypeScrollView);
            return false;
        }
        return true;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.loadMajors();

        // Tiles map to fixed positions: RelTajrobi 0, RelRiazi 1, RelEnsani 2, RelOmomi 3. Each
        // guard returns unless the list has more entries than the position. For example, with 2
        // majors loaded only RelTajrobi and RelRiazi respond.
        RelTajrobi.setOnClickListener(v ->{
            if(majors==null || majors.size()==0)
                return;
            Model_Major major = majors.get(0);
            presenter.loadSubMajors(major.getId());
        });

        RelRiazi.setOnClickListener(v ->{
            if(majors==null || majors.size()<=1)
                return;
            Model_Major major = majors.get(1);
            presenter.loadSubMajors(major.getId());
        });

        RelEnsani.setOnClickListener(v ->{
            if(majors==null || majors.size()<=2)
                return;
            Model_Major major = majors.get(2);
            presenter.loadSubMajors(major.getId());
        });

        RelOmomi.setOnClickListener(v ->{
            if(majors==null || majors.size()<=3)
                return;
            Model_Major major = majors.get(3);
            presenter.loadSubMajors(major.getId());
        });

        // RelNezamGhadim opens sub-major position 1 and RelNezamJadid opens position 0. As above,
        // a click is ignored until the list is long enough.
        RelNezamGhadim.setOnClickListener(v ->{
            if(subMajors==null || subMajors.size()<=1)
                return;
            showExamsActivity.start(getActivity(), subMajors.get(1).getTitle(), subMajors.get(1).getId());

        });
        RelNezamJadid.setOnClickListener(v ->{
            if(subMajors==null || subMajors.size()==0)
                return;
            showExamsActivity.start(getActivity(), subMajors.get(0).getTitle(), subMajors.get(0).getId());
        });


    }
}
