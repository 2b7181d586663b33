/*
 * Binds the exam screen's list, progress bar and empty-message text on top of the bindings made by
 * BaseActivity_ViewBinding. The constructor runs the base binding first, then looks up each
 * required view by id and stores it in the activity. unbind clears these fields and the stored
 * target before calling the base unbind. A second unbind throws IllegalStateException.
 */
package evbelix.apadana1.com.ui.showExams;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class showExamsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private showExamsActivity target;

  public showExamsActivity_ViewBinding(showExamsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.RecExams = Utils.findRequiredViewAsType(source, R.id.RecExams, "field 'RecExams'", RecyclerView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.emptyMessageTextView, "field 'emptyMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    showExamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecExams = null;
    target.ProgressBar = null;
    target.emptyMessageTextView = null;

    super.unbind();
  }
}
