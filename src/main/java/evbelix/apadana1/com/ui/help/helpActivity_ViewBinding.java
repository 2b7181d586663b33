/*
 * Binds the three fields of helpActivity on top of the base activity bindings, and clears them in
 * unbind.
 */
package evbelix.apadana1.com.ui.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class helpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private helpActivity target;

  public helpActivity_ViewBinding(helpActivity target, View source) {
    // Base bindings are set up first, before this class's own fields.
    super(target, source);

    this.target = target;

    target.LinBio = Utils.findRequiredViewAsType(source, R.id.LinBio, "field 'LinBio'", LinearLayout.class);
    target.LinHelpApp = Utils.findRequiredViewAsType(source, R.id.LinHelpApp, "field 'LinHelpApp'", LinearLayout.class);
    target.RelQuestionUs = Utils.findRequiredViewAsType(source, R.id.RelQuestionUs, "field 'RelQuestionUs'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    helpActivity target = this.target;
    // A second unbind call throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LinBio = null;
    target.LinHelpApp = null;
    target.RelQuestionUs = null;

    // Own fields are cleared before the base unbind, the reverse of the order used in
    // construction.
    super.unbind();
  }
}
