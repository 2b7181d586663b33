/*
 * Looks up RssFragment's progress bar and recycler view in the root view and stores them in its
 * fields; unbind nulls both and throws if called a second time.
 */
package evbelix.apadana1.com.ui.Rss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RssFragment_ViewBinding implements Unbinder {
  private RssFragment target;

  public RssFragment_ViewBinding(RssFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view belongs to a different
    // class.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rssRecyclerView = Utils.findRequiredViewAsType(source, R.id.rssRecyclerView, "field 'rssRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RssFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.rssRecyclerView = null;
  }
}
