/*
 * Binds the three views of a similar-video list row to an Adapter_simi_video.ViewHolder. The
 * constructor looks each view up by id in the row's root view, and ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has another type. unbind clears
 * the same fields and the stored target.
 */
package evbelix.apadana1.com.ui.similarVideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Adapter_simi_video$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_simi_video.ViewHolder target;

  public Adapter_simi_video$ViewHolder_ViewBinding(Adapter_simi_video.ViewHolder target, View source) {
    this.target = target;

    target.VideoImage = Utils.findRequiredViewAsType(source, R.id.VideoImage, "field 'VideoImage'", ImageView.class);
    target.PostTitle = Utils.findRequiredViewAsType(source, R.id.PostTitle, "field 'PostTitle'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.postDate, "field 'postDate'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_simi_video.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.VideoImage = null;
    target.PostTitle = null;
    target.postDate = null;
  }
}
