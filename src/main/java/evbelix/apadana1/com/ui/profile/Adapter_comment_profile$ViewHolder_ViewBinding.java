/*
 * Connects the six views of a profile comment row to Adapter_comment_profile.ViewHolder fields and
 * later releases them. The constructor looks up each view by id in the row view.
 * findRequiredViewAsType fails with the quoted field name if a view is absent or of another type.
 * unbind clears the binding, so a second call throws.
 */
package evbelix.apadana1.com.ui.profile;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Adapter_comment_profile$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_comment_profile.ViewHolder target;

    public Adapter_comment_profile$ViewHolder_ViewBinding(Adapter_comment_profile.ViewHolder target, View source) {
        this.target = target;

        // Field names differ from ids here: Date comes from CommentDate and ShowComment from
        // CommentShow.
        target.Date = Utils.findRequiredViewAsType(source, R.id.CommentDate, "field 'Date'", TextView.class);
        target.Title = Utils.findRequiredViewAsType(source, R.id.CommentTitle, "field 'Title'", TextView.class);
        target.Comment = Utils.findRequiredViewAsType(source, R.id.Comment, "field 'Comment'", TextView.class);
        target.ShowComment = Utils.findRequiredViewAsType(source, R.id.CommentShow, "field 'ShowComment'", TextView.class);
        target.showCard = Utils.findRequiredViewAsType(source, R.id.showCard, "field 'showCard'", CardView.class);
        target.showRel = Utils.findRequiredViewAsType(source, R.id.showRel, "field 'showRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Adapter_comment_profile.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means the binding keeps no hold on the holder once
        // unbound.
        this.target = null;

        target.Date = null;
        target.Title = null;
        target.Comment = null;
        target.ShowComment = null;
        target.showCard = null;
        target.showRel = null;
    }
}
