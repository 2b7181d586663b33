/*
 * Looks up the list and the progress bar of SimilarVideosFragment by id when bound, and throws
 * through ButterKnife if either is missing or of another type. unbind nulls both fields.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimilarVideosFragment_ViewBinding implements Unbinder {
  private SimilarVideosFragment target;

  public SimilarVideosFragment_ViewBinding(SimilarVideosFragment target, View source) {
    this.target = target;

    target.RecSimiVideo = Utils.findRequiredViewAsType(source, R.id.RecSimiVideo, "field 'RecSimiVideo'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SimilarVideosFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecSimiVideo = null;
    target.progressbar = null;
  }
}
