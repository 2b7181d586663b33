/*
 * ButterKnife binding that sets splashActivity's nameTextView from the layout and nulls it on
 * unbind. Unlike the other bindings, it has no base class.
 */
package evbelix.apadana1.com.ui;

import android.view.View;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class splashActivity_ViewBinding implements Unbinder {
    private splashActivity target;

    public splashActivity_ViewBinding(splashActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or its view is not a TextView.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        splashActivity target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
    }
}
