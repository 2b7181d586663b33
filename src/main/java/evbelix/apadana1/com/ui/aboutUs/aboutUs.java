/*
 * A plain about screen built on BaseActivity. Its layout holds only fixed content, so initViews
 * and releaseViews do nothing. onCreate sets the toolbar title, shows the back arrow, hides the
 * nav icon and sends arrow taps to back navigation.
 */
package evbelix.apadana1.com.ui.aboutUs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apadana1.com.evbelix.R;

import evbelix.apadana1.com.ui.base.BaseActivity;

public class aboutUs extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, aboutUs.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These toolbar calls depend on super.onCreate having already set the layout and bound the
        // toolbar views.
        initToolbar(R.string.about_us);
        showBackArrow();
        hideNavIcon();

        backArrow.setOnClickListener(s ->onBackPressed());

    }
}
