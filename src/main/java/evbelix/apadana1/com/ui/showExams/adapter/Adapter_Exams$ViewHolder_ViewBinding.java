/*
 * Looks up the Title and Size text views of an exam row and stores them in the row holder, then
 * sets both back to null on unbind. The first unbind also drops the target, so a second unbind
 * throws IllegalStateException.
 */
package evbelix.apadana1.com.ui.showExams.adapter;

import android.view.View;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Adapter_Exams$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Exams.ViewHolder target;

  public Adapter_Exams$ViewHolder_ViewBinding(Adapter_Exams.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout lacks this id or the view is not a
    // TextView.
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.Size = Utils.findRequiredViewAsType(source, R.id.Size, "field 'Size'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_Exams.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title = null;
    target.Size = null;
  }
}
