/*
 * Connects the activity's @BindView fields to views in the layout and later disconnects them. The
 * constructor first lets the base binding do its part, then finds each id in source and casts it
 * to the field's type. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type. unbind reverses the steps: it nulls every field here, then calls the base unbind.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class EnterPhoneNumber_ViewBinding extends BaseActivity_ViewBinding {
  private EnterPhoneNumber target;

  public EnterPhoneNumber_ViewBinding(EnterPhoneNumber target, View source) {
    super(target, source);

    this.target = target;

    target.Rel_EnterPhone = Utils.findRequiredViewAsType(source, R.id.Enter_PhoneNumber, "field 'Rel_EnterPhone'", RelativeLayout.class);
    target.PhoneNumber = Utils.findRequiredViewAsType(source, R.id.PhoneNumber, "field 'PhoneNumber'", EditText.class);
    target.ImagePhone = Utils.findRequiredViewAsType(source, R.id.ImagePhone, "field 'ImagePhone'", ImageView.class);
    target.Confirm = Utils.findRequiredViewAsType(source, R.id.ConfirmNumber, "field 'Confirm'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.RelEnter = Utils.findRequiredViewAsType(source, R.id.RelEnter, "field 'RelEnter'", RelativeLayout.class);
    target.Enter = Utils.findRequiredViewAsType(source, R.id.Enter, "field 'Enter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EnterPhoneNumber target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rel_EnterPhone = null;
    target.PhoneNumber = null;
    target.ImagePhone = null;
    target.Confirm = null;
    target.progressBar = null;
    target.RelEnter = null;
    target.Enter = null;

    super.unbind();
  }
}
