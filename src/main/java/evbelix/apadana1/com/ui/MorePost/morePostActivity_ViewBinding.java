/*
 * Looks up morePostActivity's close icon and text view in the given root view and stores them in
 * its fields; unbind nulls both and may run only once.
 */
package evbelix.apadana1.com.ui.MorePost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class morePostActivity_ViewBinding implements Unbinder {
  private morePostActivity target;

  public morePostActivity_ViewBinding(morePostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, and its message names the field.
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.postTextView, "field 'postTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    morePostActivity target = this.target;
    // After the first unbind has cleared target, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageView = null;
    target.postTextView = null;
  }
}
