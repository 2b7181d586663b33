/*
 * ButterKnife binding that fills nav_AddRequestEvbelix's four view fields from the inflated layout
 * and clears them again on unbind. The base class handles the inherited fields.
 */
package evbelix.apadana1.com.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;

import apadana1.com.evbelix.R;

import butterknife.internal.Utils;

import evbelix.apadana1.com.ui.base.BaseActivity_ViewBinding;

public class nav_AddRequestEvbelix_ViewBinding extends BaseActivity_ViewBinding {
    private nav_AddRequestEvbelix target;

    public nav_AddRequestEvbelix_ViewBinding(nav_AddRequestEvbelix target, View source) {
        // The superclass binding runs first, with the same target and root view.
        super(target, source);

        this.target = target;

        // Each lookup throws an exception if the id is missing from the layout or its view has
        // another type, so layout and field types must match.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.familyEditText = Utils.findRequiredViewAsType(source, R.id.familyEditText, "field 'familyEditText'", EditText.class);
        target.descEditText = Utils.findRequiredViewAsType(source, R.id.descEditText, "field 'descEditText'", EditText.class);
        target.sendMessageButton = Utils.findRequiredViewAsType(source, R.id.sendMessageButton, "field 'sendMessageButton'", CardView.class);
    }

    @Override
    public void unbind() {
        nav_AddRequestEvbelix target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEditText = null;
        target.familyEditText = null;
        target.descEditText = null;
        target.sendMessageButton = null;

        super.unbind();
    }
}
