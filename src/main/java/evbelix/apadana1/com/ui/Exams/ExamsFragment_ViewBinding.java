/*
 * Binds the fragment's eight @BindView fields to views found by id in source, and clears them
 * again. Each lookup goes through Utils.findRequiredViewAsType, which throws if a view is missing
 * or has another type, so the layout must hold all eight ids. unbind drops its own target
 * reference before nulling the fields, so a second call throws. Unlike the activity binding, there
 * is no base binding to release.
 */
package evbelix.apadana1.com.ui.Exams;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExamsFragment_ViewBinding implements Unbinder {
  private ExamsFragment target;

  public ExamsFragment_ViewBinding(ExamsFragment target, View source) {
    this.target = target;

    target.RelEnsani = Utils.findRequiredViewAsType(source, R.id.RelEnsani, "field 'RelEnsani'", RelativeLayout.class);
    target.RelTajrobi = Utils.findRequiredViewAsType(source, R.id.RelTajrobi, "field 'RelTajrobi'", RelativeLayout.class);
    target.RelRiazi = Utils.findRequiredViewAsType(source, R.id.RelRiazi, "field 'RelRiazi'", RelativeLayout.class);
    target.RelOmomi = Utils.findRequiredViewAsType(source, R.id.RelOmomi, "field 'RelOmomi'", RelativeLayout.class);
    target.RelNezamGhadim = Utils.findRequiredViewAsType(source, R.id.RelNezamGhadim, "field 'RelNezamGhadim'", RelativeLayout.class);
    target.RelNezamJadid = Utils.findRequiredViewAsType(source, R.id.RelNezamJadid, "field 'RelNezamJadid'", RelativeLayout.class);
    target.majorTypeScrollView = Utils.findRequiredViewAsType(source, R.id.majorTypeScrollView, "field 'majorTypeScrollView'", ScrollView.class);
    target.majorScrollView = Utils.findRequiredViewAsType(source, R.id.majorScrollView, "field 'majorScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ExamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RelEnsani = null;
    target.RelTajrobi = null;
    target.RelRiazi = null;
    target.RelOmomi = null;
    target.RelNezamGhadim = null;
    target.RelNezamJadid = null;
    target.majorTypeScrollView = null;
    target.majorScrollView = null;
  }
}
