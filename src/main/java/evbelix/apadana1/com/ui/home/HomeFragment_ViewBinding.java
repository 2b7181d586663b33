/*
 * Fills the seven layout fields of HomeFragment from the root view, and nulls them again in
 * unbind. The download dialog views are not bound here, because showDownloadDialog looks those up
 * itself.
 */
package evbelix.apadana1.com.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbelix.apadana1.com.Util.AudioPlayerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, and the quoted string names the
    // field in that message. Field and id names differ in two places: progressBar reads the id
    // progressbar, and swipeRefreshLayout reads the id swipeRefresh.
    target.audioPlayerView = Utils.findRequiredViewAsType(source, R.id.audioPlayerView, "field 'audioPlayerView'", AudioPlayerView.class);
    target.Rec_horizontalCategory = Utils.findRequiredViewAsType(source, R.id.Rec_horizontalCategory, "field 'Rec_horizontalCategory'", RecyclerView.class);
    target.Rec_post = Utils.findRequiredViewAsType(source, R.id.Rec_post, "field 'Rec_post'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.emptyMessageTextView, "field 'emptyMessageTextView'", TextView.class);
    target.Card_All = Utils.findRequiredViewAsType(source, R.id.Card_All, "field 'Card_All'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioPlayerView = null;
    target.Rec_horizontalCategory = null;
    target.Rec_post = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.emptyMessageTextView = null;
    target.Card_All = null;
  }
}
