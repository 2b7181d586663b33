/*
 * Fills an RSS row holder's title, date, description and root layout fields from the row view, and
 * clears all four on unbind. Each lookup fails with an error naming the field if the id is absent
 * or the view has a different type, and unbind can run only once.
 */
package evbelix.apadana1.com.ui.Rss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RssAdapter$RssViewHolder_ViewBinding implements Unbinder {
  private RssAdapter.RssViewHolder target;

  public RssAdapter$RssViewHolder_ViewBinding(RssAdapter.RssViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.rootLinear, "field 'rootLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RssAdapter.RssViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind reaches the exception above.
    this.target = null;

    target.titleTextView = null;
    target.dateTextView = null;
    target.descTextView = null;
    target.rootLinear = null;
  }
}
