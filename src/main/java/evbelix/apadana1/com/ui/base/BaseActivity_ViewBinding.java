/*
 * Fills BaseActivity's seven toolbar-area fields from the given root view and nulls them all on
 * unbind, which may run once. Every lookup is required, so a subclass layout missing any of these
 * ids fails at bind time with an error naming the field.
 */
package evbelix.apadana1.com.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // toolbarShadow is declared as a plain View, so it is looked up without a type check.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbarShadow, "field 'toolbarShadow'");
    target.navIcon = Utils.findRequiredViewAsType(source, R.id.navIcon, "field 'navIcon'", ImageView.class);
    target.CategoryIcon = Utils.findRequiredViewAsType(source, R.id.CategoryIcon, "field 'CategoryIcon'", ImageView.class);
    // The layout id BackArrow differs in case from the field backArrow; the error message uses the
    // field name.
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.BackArrow, "field 'backArrow'", ImageView.class);
    target.ProfileMore = Utils.findRequiredViewAsType(source, R.id.ProfileMore, "field 'ProfileMore'", ImageView.class);
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfile, "field 'editProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Once the first unbind has cleared target, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarShadow = null;
    target.navIcon = null;
    target.CategoryIcon = null;
    target.backArrow = null;
    target.ProfileMore = null;
    target.editProfile = null;
  }
}
