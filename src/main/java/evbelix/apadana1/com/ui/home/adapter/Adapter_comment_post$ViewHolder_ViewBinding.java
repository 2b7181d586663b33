/*
 * Binds the four views of one comment row into an Adapter_comment_post.ViewHolder, and clears them
 * again. The constructor looks up each view by id in the row's root view and stores it in the
 * matching holder field. unbind nulls those fields and works only once; a second call throws
 * IllegalStateException.
 */
package evbelix.apadana1.com.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_comment_post$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_comment_post.ViewHolder target;

  public Adapter_comment_post$ViewHolder_ViewBinding(Adapter_comment_post.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so item_comment_post must keep these ids and types.
    target.Image = Utils.findRequiredViewAsType(source, R.id.ImageOne, "field 'Image'", CircleImageView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.NameOne, "field 'Name'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.TimeOne, "field 'Time'", TextView.class);
    target.Comment = Utils.findRequiredViewAsType(source, R.id.CommentOne, "field 'Comment'", TextView.class);
  }

  @Override
  public void unbind() {
    Adapter_comment_post.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.Image = null;
    target.Name = null;
    target.Time = null;
    target.Comment = null;
  }
}
