/*
 * Binds MainActivity's views into the activity's fields, on top of what BaseActivity_ViewBinding
 * binds. These are the bottom navigation, fragment container, drawer and its navigation entries,
 * search bar, main category list and audio player. The constructor calls super first and then
 * looks up every view by id in source. unbind nulls the same fields and then lets the base class
 * clear its own. After a first unbind, a second call throws IllegalStateException.
 */
package evbelix.apadana1.com.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import evbelix.apadana1.com.Util.AudioPlayerView;
import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding gets the same target and source and binds its own fields before this class
    // binds its fields.
    super(target, source);

    // This subclass keeps its own reference, so its unbind can detect a repeated call
    // independently of the base.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so the
    // activity layout must contain every id below with a matching type. The quoted string names
    // the field in that error.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.navIcon = Utils.findRequiredViewAsType(source, R.id.navIcon, "field 'navIcon'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // All nine nav_ fields are bound as RelativeLayout, so the layout must declare each of those
    // views as a RelativeLayout or a subclass.
    target.nav_Share = Utils.findRequiredViewAsType(source, R.id.nav_Share, "field 'nav_Share'", RelativeLayout.class);
    target.nav_DownloadApp = Utils.findRequiredViewAsType(source, R.id.nav_DownloadApp, "field 'nav_DownloadApp'", RelativeLayout.class);
    target.nav_Rating = Utils.findRequiredViewAsType(source, R.id.nav_Rating, "field 'nav_Rating'", RelativeLayout.class);
    target.nav_helpApp = Utils.findRequiredViewAsType(source, R.id.nav_helpApp, "field 'nav_helpApp'", RelativeLayout.class);
    target.nav_Bio = Utils.findRequiredViewAsType(source, R.id.nav_Bio, "field 'nav_Bio'", RelativeLayout.class);
    target.nav_RequestEvbelix = Utils.findRequiredViewAsType(source, R.id.nav_RequestEvbelix, "field 'nav_RequestEvbelix'", RelativeLayout.class);
    target.nav_Chanells = Utils.findRequiredViewAsType(source, R.id.nav_Chanells, "field 'nav_Chanells'", RelativeLayout.class);
    target.nav_inMedia = Utils.findRequiredViewAsType(source, R.id.nav_inMedia, "field 'nav_inMedia'", RelativeLayout.class);
    target.nav_aboutUs = Utils.findRequiredViewAsType(source, R.id.nav_aboutUs, "field 'nav_aboutUs'", RelativeLayout.class);
    target.searchFrame = Utils.findRequiredViewAsType(source, R.id.searchFrame, "field 'searchFrame'", LinearLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    target.searchImageView = Utils.findRequiredViewAsType(source, R.id.searchImageView, "field 'searchImageView'", ImageView.class);
    target.Card_MainCategory = Utils.findRequiredViewAsType(source, R.id.Card_MainCategory, "field 'Card_MainCategory'", CardView.class);
    target.Rec_MainCategory = Utils.findRequiredViewAsType(source, R.id.Rec_MainCategory, "field 'Rec_MainCategory'", RecyclerView.class);
    // AudioPlayerView is the app's own view class, so the layout must declare it under that class
    // for the cast to succeed.
    target.audioPlayerView = Utils.findRequiredViewAsType(source, R.id.audioPlayerView, "field 'audioPlayerView'", AudioPlayerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    // Nulling every reference lets the views be released even while the activity object is still
    // reachable.
    target.bottomNavigation = null;
    target.fragmentContainer = null;
    target.navIcon = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.nav_Share = null;
    target.nav_DownloadApp = null;
    target.nav_Rating = null;
    target.nav_helpApp = null;
    target.nav_Bio = null;
    target.nav_RequestEvbelix = null;
    target.nav_Chanells = null;
    target.nav_inMedia = null;
    target.nav_aboutUs = null;
    target.searchFrame = null;
    target.searchEditText = null;
    target.closeImageView = null;
    target.searchImageView = null;
    target.Card_MainCategory = null;
    target.Rec_MainCategory = null;
    target.audioPlayerView = null;

    // The base class clears its fields last, after the subclass's fields.
    super.unbind();
  }
}
