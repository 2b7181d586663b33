/*
 * Binds the views of a text-post row to PostAdapter.TextViewHolder and later releases them. The
 * constructor finds fourteen views by id and stores each one in the holder field of the same role.
 * unbind forgets the holder and sets those fourteen fields to null. TextViewHolder's constructor
 * reaches this class through ButterKnife.bind, so the lookups here track the holder's @BindView
 * list.
 */
package evbelix.apadana1.com.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostAdapter$TextViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind runs, and the null is checked to reject repeat
   * calls.
   */
  private PostAdapter.TextViewHolder target;

  /**
   * Assigns each holder field from Utils.findRequiredViewAsType with the view id, a field label and the expected view
   * class.
   */
  public PostAdapter$TextViewHolder_ViewBinding(PostAdapter.TextViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
    // in its message. The layout must therefore hold all fourteen ids.
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.postTextView, "field 'postTextView'", TextView.class);
    target.postTimeTextView = Utils.findRequiredViewAsType(source, R.id.postTimeTextView, "field 'postTimeTextView'", TextView.class);
    target.postTitleTextView = Utils.findRequiredViewAsType(source, R.id.postTitleTextView, "field 'postTitleTextView'", TextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    target.RelMoreText = Utils.findRequiredViewAsType(source, R.id.RelMoreText, "field 'RelMoreText'", RelativeLayout.class);
    target.MoreTextView = Utils.findRequiredViewAsType(source, R.id.MoreTextView, "field 'MoreTextView'", TextView.class);
    target.MoreImageView = Utils.findRequiredViewAsType(source, R.id.MoreImageView, "field 'MoreImageView'", ImageView.class);
    // The field and id names part ways from here: AllComment feeds NumComments, ImageComment feeds
    // ImageAllComment, TAddComment feeds EAddComment, TSend feeds TSendComment and RecPostCommnts
    // feeds ResComments.
    target.NumComments = Utils.findRequiredViewAsType(source, R.id.AllComment, "field 'NumComments'", TextView.class);
    target.ImageAllComment = Utils.findRequiredViewAsType(source, R.id.ImageComment, "field 'ImageAllComment'", ImageView.class);
    target.ImageProfile = Utils.findRequiredViewAsType(source, R.id.ImageProfile, "field 'ImageProfile'", CircleImageView.class);
    target.EAddComment = Utils.findRequiredViewAsType(source, R.id.TAddComment, "field 'EAddComment'", EditText.class);
    target.TSendComment = Utils.findRequiredViewAsType(source, R.id.TSend, "field 'TSendComment'", TextView.class);
    target.ResComments = Utils.findRequiredViewAsType(source, R.id.RecPostCommnts, "field 'ResComments'", RecyclerView.class);
    target.CommentLoading = Utils.findRequiredViewAsType(source, R.id.CommentLoading, "field 'CommentLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostAdapter.TextViewHolder target = this.target;
    // Throws if unbind was already called for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the guard above rejects any later call.
    this.target = null;

    // Each of the fourteen fields assigned in the constructor is reset here.
    target.postTextView = null;
    target.postTimeTextView = null;
    target.postTitleTextView = null;
    target.shareImageView = null;
    target.RelMoreText = null;
    target.MoreTextView = null;
    target.MoreImageView = null;
    target.NumComments = null;
    target.ImageAllComment = null;
    target.ImageProfile = null;
    target.EAddComment = null;
    target.TSendComment = null;
    target.ResComments = null;
    target.CommentLoading = null;
  }
}
