/*
 * Connects AllCommentActivity's view fields to the views in the inflated layout and disconnects
 * them again. The constructor lets the base binding bind its own fields first, then looks up each
 * view by id and casts it to the field's type. unbind nulls the same fields before handing off to
 * the base class.
 */
package evbelix.apadana1.com.ui.AllComment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class AllCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AllCommentActivity target;

    public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the given field description if the id is absent or
        // the view has another type, so a layout mismatch surfaces when the activity is bound.
        // EAddComment is filled from the id TAddComment.
        target.ResAllComment = Utils.findRequiredViewAsType(source, R.id.ResAllComment, "field 'ResAllComment'", RecyclerView.class);
        target.ImageProfile = Utils.findRequiredViewAsType(source, R.id.ImageProfile, "field 'ImageProfile'", CircleImageView.class);
        target.EAddComment = Utils.findRequiredViewAsType(source, R.id.TAddComment, "field 'EAddComment'", EditText.class);
        target.TSendComment = Utils.findRequiredViewAsType(source, R.id.TSend, "field 'TSendComment'", TextView.class);
        target.CommentLoading = Utils.findRequiredViewAsType(source, R.id.CommentLoading, "field 'CommentLoading'", ProgressBar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.postTitle = Utils.findRequiredViewAsType(source, R.id.postTitleTextView, "field 'postTitle'", TextView.class);
        target.postTime = Utils.findRequiredViewAsType(source, R.id.postTimeTextView, "field 'postTime'", TextView.class);
        target.RelReplysTitle = Utils.findRequiredViewAsType(source, R.id.LinReplysTitle, "field 'RelReplysTitle'", RelativeLayout.class);
        target.TitleReplys = Utils.findRequiredViewAsType(source, R.id.TextReplys, "field 'TitleReplys'", TextView.class);
        target.CloseReply = Utils.findRequiredViewAsType(source, R.id.closeReplys, "field 'CloseReply'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllCommentActivity target = this.target;
        // A second unbind on the same binding throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ResAllComment = null;
        target.ImageProfile = null;
        target.EAddComment = null;
        target.TSendComment = null;
        target.CommentLoading = null;
        target.loading = null;
        target.postTitle = null;
        target.postTime = null;
        target.RelReplysTitle = null;
        target.TitleReplys = null;
        target.CloseReply = null;

        // Base-class fields are cleared last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}
