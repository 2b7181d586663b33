/*
 * Binds the ConfirmCode screen's views with ButterKnife on top of BaseActivity_ViewBinding. The
 * constructor first lets the base bind its own fields, then finds each view here by id. unbind
 * clears these fields before handing over to the base. A binding can be unbound only once, because
 * the first call nulls target.
 */
package evbelix.apadana1.com.ui.ConfirmCode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class ConfirmCode_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmCode target;

  public ConfirmCode_ViewBinding(ConfirmCode target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // ConfirmButton field is read from the id ConfirmCode.
    target.Timer = Utils.findRequiredViewAsType(source, R.id.Timer, "field 'Timer'", TextView.class);
    target.ConfirmButton = Utils.findRequiredViewAsType(source, R.id.ConfirmCode, "field 'ConfirmCode'", RelativeLayout.class);
    target.Code = Utils.findRequiredViewAsType(source, R.id.Code, "field 'Code'", EditText.class);
    target.ImageCode = Utils.findRequiredViewAsType(source, R.id.ImageCode, "field 'ImageCode'", ImageView.class);
    target.ResendCode = Utils.findRequiredViewAsType(source, R.id.ResendCode, "field 'ResendCode'", TextView.class);
    target.linResendCode = Utils.findRequiredViewAsType(source, R.id.LinResendCode, "field 'linResendCode'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.PhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'PhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmCode target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Timer = null;
    target.ConfirmButton = null;
    target.Code = null;
    target.ImageCode = null;
    target.ResendCode = null;
    target.linResendCode = null;
    target.progressBar = null;
    target.PhoneNumber = null;

    // The base clears its own fields only after these fields are nulled.
    super.unbind();
  }
}
