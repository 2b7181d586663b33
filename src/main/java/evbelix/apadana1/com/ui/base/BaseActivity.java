/*
 * Base for activities that share one toolbar layout. onCreate injects the activity, sets the
 * layout named by getLayoutResId, binds the toolbar views and then calls initViews; onDestroy
 * calls releaseViews after the framework's own teardown. Subclasses then call initToolbar and the
 * show and hide helpers to pick which toolbar icons appear. The activity also hands out its
 * fragment injector so that its fragments can be injected.
 */
package evbelix.apadana1.com.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import apadana1.com.evbelix.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import evbelix.apadana1.com.Util.ViewUtils;

public abstract class BaseActivity extends AppCompatActivity
        implements HasSupportFragmentInjector {

    /**
     * Not bound by annotation; it stays null until a subclass calls initToolbar.
     */
    protected Toolbar toolbar;

    @BindView(apadana1.com.evbelix.R.id.toolbarTitle)
    protected TextView toolbarTitle;
    @BindView(apadana1.com.evbelix.R.id.toolbarShadow)
    View toolbarShadow;
    @BindView(apadana1.com.evbelix.R.id.navIcon)
    ImageView navIcon;
    @BindView(apadana1.com.evbelix.R.id.CategoryIcon)
    protected ImageView CategoryIcon;
    @BindView(apadana1.com.evbelix.R.id.BackArrow)
    protected ImageView backArrow;
    @BindView(apadana1.com.evbelix.R.id.ProfileMore)
    protected ImageView ProfileMore;
    @BindView(apadana1.com.evbelix.R.id.editProfile)
    protected ImageView editProfile;


    /**
     * Filled from outside through BaseActivityInjector.setFragmentInjector;
     * supportFragmentInjector returns it unchanged, so it has to be set before any fragment asks
     * for injection.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;


    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void releaseViews();



    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }



    /**
     * Needs R.id.toolbar in the layout. The title goes both to the custom toolbarTitle view and to
     * the action bar, and setSupportActionBar has to run before updateActionBarTitle so that
     * getSupportActionBar is non-null there.
     */
    protected void initToolbar(int titleId) {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle.setText(titleId);
        showToolbarShadow();
        toolbar.setTitleTextAppearance(this, apadana1.com.evbelix.R.style.ToolbarTitle);
        setSupportActionBar(toolbar);
        updateActionBarTitle(titleId);
    }


    protected void setToolbarTitle(String str) {
        toolbarTitle.setText(str);
    }

    protected void setTitleResId(int titleId) {
        toolbarTitle.setText(titleId);
    }

    protected void updateActionBarTitle(int strId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(strId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, because fragments restored inside super.onCreate
        // may already ask for the fragment injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // ButterKnife.bind needs the content view to be set first, and every annotated id has to
        // exist in each subclass layout or binding throws.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseViews runs after super.onDestroy has finished.
        releaseViews();
    }

    protected void hideToolbarShadow() {
        ViewUtils.hide(toolbarShadow);
    }

    protected void showToolbarShadow() {
        ViewUtils.show(toolbarShadow);
    }

    protected void hideNavIcon() {
        ViewUtils.hide(navIcon);
    }

    protected void showCategoryIcon() {
        ViewUtils.show(CategoryIcon);
    }

    protected void hideCategoryIcon() {
        ViewUtils.hide(CategoryIcon);
    }
    protected void showBackArrow() {
        ViewUtils.show(backArrow);
    }
    protected void hideBackArrow() {
        ViewUtils.hide(backArrow);
    }



  /**
   * Swaps the nav icon for the two profile action icons; showNavHideProfileActions below does the
   * reverse.
   */
  protected void hideNavShowProfileActions(){
      ViewUtils.hide(navIcon);
      ViewUtils.show(ProfileMore,editProfile);
  }
    protected void showNavHideProfileActions(){
        ViewUtils.show(navIcon);
        ViewUtils.hide(ProfileMore,editProfile);
    }


}
