/*
 * ButterKnife binding for nav_chanelsActivity. The constructor looks up ten views by id and stores
 * them in the activity's fields, and unbind nulls those same ten fields. Both steps chain to
 * BaseActivity_ViewBinding: its constructor runs before these lookups, and its unbind runs after
 * these fields are cleared.
 */
package evbelix.apadana1.com.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class nav_chanelsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private nav_chanelsActivity target;

    public nav_chanelsActivity_ViewBinding(nav_chanelsActivity target, View source) {
        // The base binding runs first, with the same target and root view.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent from the layout or its view is not the
        // requested type, so layout and field types must match.
        target.CardMainChannel = Utils.findRequiredViewAsType(source, R.id.CardMainChannel, "field 'CardMainChannel'", CardView.class);
        target.CardHamayeshChannel = Utils.findRequiredViewAsType(source, R.id.CardHamayeshChannel, "field 'CardHamayeshChannel'", CardView.class);
        target.CardQuestionChannel = Utils.findRequiredViewAsType(source, R.id.CardQuestionChannel, "field 'CardQuestionChannel'", CardView.class);
        target.LinChannel = Utils.findRequiredViewAsType(source, R.id.LinChannel, "field 'LinChannel'", LinearLayout.class);
        target.LinMedias = Utils.findRequiredViewAsType(source, R.id.LinMedias, "field 'LinMedias'", LinearLayout.class);
        target.RelTelegram = Utils.findRequiredViewAsType(source, R.id.RelTelegram, "field 'RelTelegram'", RelativeLayout.class);
        target.RelWebSite = Utils.findRequiredViewAsType(source, R.id.RelWebSite, "field 'RelWebSite'", RelativeLayout.class);
        target.RelInsta = Utils.findRequiredViewAsType(source, R.id.RelInsta, "field 'RelInsta'", RelativeLayout.class);
        target.RelVideoWeb = Utils.findRequiredViewAsType(source, R.id.RelVideoWeb, "field 'RelVideoWeb'", RelativeLayout.class);
        target.MainLin = Utils.findRequiredViewAsType(source, R.id.MainLin, "field 'MainLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        nav_chanelsActivity target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so it no longer holds
        // the activity.
        this.target = null;

        target.CardMainChannel = null;
        target.CardHamayeshChannel = null;
        target.CardQuestionChannel = null;
        target.LinChannel = null;
        target.LinMedias = null;
        target.RelTelegram = null;
        target.RelWebSite = null;
        target.RelInsta = null;
        target.RelVideoWeb = null;
        target.MainLin = null;

        super.unbind();
    }
}
