/*
 * Help screen that reveals one of two sections, chosen by the "from" extra, and offers a back
 * arrow and a row that opens a Telegram chat. start puts the extra into the intent, and onCreate
 * reads it to pick the section and the title.
 */
package evbelix.apadana1.com.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.ui.base.BaseActivity;

public class helpActivity extends BaseActivity {

    @BindView(R.id.LinBio)
    LinearLayout LinBio;

    @BindView(R.id.RelQuestionUs)
    RelativeLayout RelQuestionUs;

    @BindView(R.id.LinHelpApp)
    LinearLayout LinHelpApp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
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
        hideNavIcon();
        showBackArrow();

        // Only "help_bio" and "help_app" reveal a section and set a title. Without the extra, or
        // with any other value, this code shows neither section and leaves the title as it was.
        if (getIntent().hasExtra("from")) {
            if (getIntent().getExtras().getString("from").equals("help_bio")) {
                ViewUtils.show(LinBio);
                setTitleResId(R.string.help_bio);
            } else if (getIntent().getExtras().getString("from").equals("help_app")) {
                setTitleResId(R.string.help_app);
                ViewUtils.show(LinHelpApp);
            }
        }

        // The back arrow acts like the system back button.
        backArrow.setOnClickListener(view -> {
            onBackPressed();
        });

        // Opens a Telegram chat through ShareUtils with a fixed bot name.
        RelQuestionUs.setOnClickListener(view -> {
            ShareUtils.openTelegram(this, "ExampleSupportBot");
        });

    }

    /***
     * Opens the help screen; the "from" extra selects which section is shown.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, helpActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

}
