/*
 * Connects the nine view fields of CommentsSimilarVideoFragment to views found in the fragment's
 * layout, and clears them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws an exception naming the field when the id is missing or the view has another type.
 */
package evbelix.apadana1.com.ui.similarVideo.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsSimilarVideoFragment_ViewBinding implements Unbinder {
  private CommentsSimilarVideoFragment target;

  public CommentsSimilarVideoFragment_ViewBinding(CommentsSimilarVideoFragment target,
      View source) {
    this.target = target;

    target.ResAllComment = Utils.findRequiredViewAsType(source, R.id.ResAllComment, "field 'ResAllComment'", RecyclerView.class);
    target.ImageProfile = Utils.findRequiredViewAsType(source, R.id.ImageProfile, "field 'ImageProfile'", CircleImageView.class);
    // Here the field and id names differ: EAddComment comes from TAddComment. The same holds for
    // TSendComment from TSend and RelReplysTitle from LinReplysTitle, so a layout change must keep
    // these ids.
    target.EAddComment = Utils.findRequiredViewAsType(source, R.id.TAddComment, "field 'EAddComment'", EditText.class);
    target.TSendComment = Utils.findRequiredViewAsType(source, R.id.TSend, "field 'TSendComment'", TextView.class);
    target.CommentLoading = Utils.findRequiredViewAsType(source, R.id.CommentLoading, "field 'CommentLoading'", ProgressBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.RelReplysTitle = Utils.findRequiredViewAsType(source, R.id.LinReplysTitle, "field 'RelReplysTitle'", RelativeLayout.class);
    target.TitleReplys = Utils.findRequiredViewAsType(source, R.id.TextReplys, "field 'TitleReplys'", TextView.class);
    target.CloseReply = Utils.findRequiredViewAsType(source, R.id.closeReplys, "field 'CloseReply'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentsSimilarVideoFragment target = this.target;
    // A second call throws. After unbind the fragment's view fields are null, so any code that
    // runs later must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ResAllComment = null;
    target.ImageProfile = null;
    target.EAddComment = null;
    target.TSendComment = null;
    target.CommentLoading = null;
    target.loading = null;
    target.RelReplysTitle = null;
    target.TitleReplys = null;
    target.CloseReply = null;
  }
}
