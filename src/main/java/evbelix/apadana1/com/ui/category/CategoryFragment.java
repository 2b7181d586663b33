/*
 * Shows six tappable category tiles and reports the chosen category id to the
 * CategorySelectListener given by the host. The presenter field must be set through
 * CategoryFragmentInjector before setupViews attaches it, and releaseViews detaches it again. The
 * tile fields are filled by CategoryFragment_ViewBinding, and setListener must be called before
 * the first tap because each click handler calls the listener directly.
 */
package evbelix.apadana1.com.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import evbelix.apadana1.com.ui.base.BaseFragment;

public class CategoryFragment extends BaseFragment implements CategoryView {


    @BindView(R.id.readNews)
    RelativeLayout readNews;
    @BindView(R.id.articles)
    RelativeLayout articles;
    @BindView(R.id.news)
    RelativeLayout news;
    @BindView(R.id.multiMedia)
    RelativeLayout multiMedia;
    @BindView(R.id.all)
    RelativeLayout all;
    @BindView(R.id.Exams)
    RelativeLayout Exams;

    /**
     * Fixed ids passed to the listener for each tile. The all tile sends 0 instead, which none of
     * these ids uses, so 0 can stand for no single category.
     */
    int articlesId = 1;
    int readNewsId = 2;
    int multiMediaId = 3;
    int newsId = 4;
    int examsId = 5;


    CategoryPresenter presenter;
    CategorySelectListener listener;

    public interface CategorySelectListener {
        void onCategorySelected(int categoryId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category;
    }

    public void setListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setupViews() {
        presenter.attachView(this);

    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each handler captures the id field, so changing a field before a tap changes what is
        // reported. For example, tapping news reports 4 and tapping all reports 0.
        readNews.setOnClickListener(view1 -> listener.onCategorySelected(readNewsId));
        articles.setOnClickListener(view1 -> listener.onCategorySelected(articlesId));
        news.setOnClickListener(view1 -> listener.onCategorySelected(newsId));
        multiMedia.setOnClickListener(view1 -> listener.onCategorySelected(multiMediaId));
        all.setOnClickListener(view1 -> listener.onCategorySelected(0));
        Exams.setOnClickListener(view1 -> listener.onCategorySelected(examsId));
    }
}
