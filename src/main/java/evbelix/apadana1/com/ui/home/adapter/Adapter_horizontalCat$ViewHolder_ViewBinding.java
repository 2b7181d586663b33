/*
 * Binds the title, background layout and card of one category row into an
 * Adapter_horizontalCat.ViewHolder, and clears them again. The constructor finds each view by id
 * in the row's root view. unbind nulls the three fields and throws IllegalStateException if it is
 * called a second time.
 */
package evbelix.apadana1.com.ui.home.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import apadana1.com.evbelix.R;

public class Adapter_horizontalCat$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_horizontalCat.ViewHolder target;

  public Adapter_horizontalCat$ViewHolder_ViewBinding(Adapter_horizontalCat.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is missing or its view has another class, so
    // item_category_horizontal must keep all three.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, apadana1.com.evbelix.R.id.mainRel, "field 'mainRel'", RelativeLayout.class);
    target.mainCard = Utils.findRequiredViewAsType(source, apadana1.com.evbelix.R.id.mainCard, "field 'mainCard'", CardView.class);
  }

  @Override
  public void unbind() {
    Adapter_horizontalCat.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainRel = null;
    target.mainCard = null;
  }
}
