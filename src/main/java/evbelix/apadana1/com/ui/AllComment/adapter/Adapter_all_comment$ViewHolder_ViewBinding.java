/*
 * Connects an adapter ViewHolder to the views in its row layout with ButterKnife. The constructor
 * looks up each view by id and stores it in the matching holder field, and unbind clears those
 * fields again. The target reference also works as state: it is set at construction and nulled by
 * the first unbind.
 */
package evbelix.apadana1.com.ui.AllComment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_all_comment$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_all_comment.ViewHolder target;

  public Adapter_all_comment$ViewHolder_ViewBinding(Adapter_all_comment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted text names the field in that error.
    target.Image = Utils.findRequiredViewAsType(source, R.id.ImageOne, "field 'Image'", CircleImageView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.NameOne, "field 'Name'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.TimeOne, "field 'Time'", TextView.class);
    target.Comment = Utils.findRequiredViewAsType(source, R.id.CommentOne, "field 'Comment'", TextView.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.FullLayout, "field 'fullLayout'", FrameLayout.class);
    target.Reply = Utils.findRequiredViewAsType(source, R.id.Reply, "field 'Reply'", TextView.class);
    target.ShowReplys = Utils.findRequiredViewAsType(source, R.id.AllReply, "field 'ShowReplys'", TextView.class);
    target.loadingReplys = Utils.findRequiredViewAsType(source, R.id.loadingReplys, "field 'loadingReplys'", ProgressBar.class);
    target.RecReplys = Utils.findRequiredViewAsType(source, R.id.RecReplys, "field 'RecReplys'", RecyclerView.class);
    target.RelShowReplys = Utils.findRequiredViewAsType(source, R.id.RelShowReplys, "field 'RelShowReplys'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_all_comment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.Image = null;
    target.Name = null;
    target.Time = null;
    target.Comment = null;
    target.fullLayout = null;
    target.Reply = null;
    target.ShowReplys = null;
    target.loadingReplys = null;
    target.RecReplys = null;
    target.RelShowReplys = null;
  }
}
