/*
 * Binds and unbinds the three layout views of SearchFragment. The constructor looks up each
 * required view by id in source and stores it in the matching fragment field. ButterKnife's
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears the
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package evbelix.apadana1.com.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbelix.apadana1.com.customView.NetworkStatusView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.networkStatusView = Utils.findRequiredViewAsType(source, R.id.networkStatusView, "field 'networkStatusView'", NetworkStatusView.class);
    target.emptyStateTextView = Utils.findRequiredViewAsType(source, R.id.emptyStateTextView, "field 'emptyStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.networkStatusView = null;
    target.emptyStateTextView = null;
  }
}
