/*
 * Binds NetworkStatusView's four widget fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor does all lookups at once, and unbind may run only
 * once.
 */
package evbelix.apadana1.com.customView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetworkStatusView_ViewBinding implements Unbinder {
  private NetworkStatusView target;

  public NetworkStatusView_ViewBinding(NetworkStatusView target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must contain all four ids with these widget types.
    target.progressBarFrame = Utils.findRequiredViewAsType(view, R.id.frame_progress_bar, "field 'progressBarFrame'", ProgressBar.class);
    target.internetProblemFrame = Utils.findRequiredViewAsType(view, R.id.frame_internet_problem, "field 'internetProblemFrame'", LinearLayout.class);
    target.internetProblemTextView = Utils.findRequiredViewAsType(view, R.id.text_internet_problem, "field 'internetProblemTextView'", TextView.class);
    target.internetProblemButton = Utils.findRequiredViewAsType(view, R.id.btn_internet_problem, "field 'internetProblemButton'", Button.class);
  }

  @Override
  public void unbind() {
    NetworkStatusView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarFrame = null;
    target.internetProblemFrame = null;
    target.internetProblemTextView = null;
    target.internetProblemButton = null;
  }
}
