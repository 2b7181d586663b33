/*
 * Butter Knife binding for ImageViewActivity. The constructor finds each annotated view in the
 * source view and assigns it to the activity's field; findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind nulls those fields so the activity no longer refers to its
 * views.
 */
package evbelix.apadana1.com.ui.ImageView;

import android.view.View;
import android.widget.ImageView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evbelix.apadana1.com.Util.TouchImageView;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", TouchImageView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeImageView = null;
  }
}
