/*
 * Wires the category row's Title TextView into Adapter_MainCat.ViewHolder and releases it again.
 * The constructor looks the view up, and unbind drops the reference, throwing if it is called a
 * second time.
 */
package evbelix.apadana1.com.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import apadana1.com.evbelix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Adapter_MainCat$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_MainCat.ViewHolder target;

    public Adapter_MainCat$ViewHolder_ViewBinding(Adapter_MainCat.ViewHolder target, View source) {
        this.target = target;

        target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    }

    @Override
    public void unbind() {
        Adapter_MainCat.ViewHolder target = this.target;
        // Because target is nulled before the fields are cleared, any repeat unbind fails on this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Title = null;
    }
}
