/*
 * Butter Knife binding for LoginUser. The constructor first lets BaseActivity_ViewBinding bind the
 * base views, then finds the six LoginUser views in the source view and assigns them to the
 * activity's fields. unbind clears these fields and throws if called a second time. Only after
 * that does it call the parent's unbind, so the subclass fields are released before the base ones.
 */
package evbelix.apadana1.com.ui.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class LoginUser_ViewBinding extends BaseActivity_ViewBinding {
  private LoginUser target;

  public LoginUser_ViewBinding(LoginUser target, View source) {
    super(target, source);

    // Keeps its own LoginUser-typed reference, which unbind uses to clear the subclass fields.
    this.target = target;

    target.PhoneNumber = Utils.findRequiredViewAsType(source, R.id.LoginPhoneNumber, "field 'PhoneNumber'", TextView.class);
    target.AddImage = Utils.findRequiredViewAsType(source, R.id.AddImageUser, "field 'AddImage'", CircleImageView.class);
    target.FullName = Utils.findRequiredViewAsType(source, R.id.FullName, "field 'FullName'", EditText.class);
    target.majorSpinner = Utils.findRequiredViewAsType(source, R.id.majorSpinner, "field 'majorSpinner'", Spinner.class);
    target.ConfirmUser = Utils.findRequiredViewAsType(source, R.id.ConfirmUser, "field 'ConfirmUser'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginUser target = this.target;
    // A null target means unbind already ran, and throwing here also keeps super.unbind from
    // running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PhoneNumber = null;
    target.AddImage = null;
    target.FullName = null;
    target.majorSpinner = null;
    target.ConfirmUser = null;
    target.progressBar = null;

    super.unbind();
  }
}
