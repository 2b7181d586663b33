/*
 * Binds ProfileFragment's nine view fields to the views in its inflated layout and releases them
 * on demand. The constructor looks up each id in source and casts the view to the field's type. It
 * fails with the quoted field name when a view is missing or of another type, so the layout and
 * the fragment must agree on every id. unbind nulls the same nine fields, dropping the fragment's
 * references to the old view tree, and refuses a second call.
 */
package evbelix.apadana1.com.ui.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        target.RecComment = Utils.findRequiredViewAsType(source, R.id.RecComment, "field 'RecComment'", RecyclerView.class);
        target.UserTitle = Utils.findRequiredViewAsType(source, R.id.UserTitle, "field 'UserTitle'", TextView.class);
        target.UserNumber = Utils.findRequiredViewAsType(source, R.id.UserNumber, "field 'UserNumber'", TextView.class);
        target.UserFStudy = Utils.findRequiredViewAsType(source, R.id.UserFStudy, "field 'UserFStudy'", TextView.class);
        target.UserImage = Utils.findRequiredViewAsType(source, R.id.UserImage, "field 'UserImage'", CircleImageView.class);
        target.NumComment = Utils.findRequiredViewAsType(source, R.id.NumComment, "field 'NumComment'", TextView.class);
        target.loadingMyComment = Utils.findRequiredViewAsType(source, R.id.loadingMyComment, "field 'loadingMyComment'", ProgressBar.class);
        target.Rel_NoComment = Utils.findRequiredViewAsType(source, R.id.Rel_NoComment, "field 'Rel_NoComment'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // target is read and cleared before the fields, so once unbound the binding holds neither
        // the fragment nor its views, and a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecComment = null;
        target.UserTitle = null;
        target.UserNumber = null;
        target.UserFStudy = null;
        target.UserImage = null;
        target.NumComment = null;
        target.loadingMyComment = null;
        target.Rel_NoComment = null;
        target.swipeRefresh = null;
    }
}
