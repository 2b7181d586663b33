/*
 * Tests MainActivity's navigation drawer and rating sheet. Each drawer row either starts an app
 * screen, which open builds from the recorded intent, or starts an external intent whose action,
 * package and data are checked. click performs a click, idles the main looper and returns the next
 * started activity, or null when nothing was started, as the store rows do when the store app is
 * not installed. The rating test registers a launcher activity for the Bazaar package in the
 * shadow package manager, which switches those rows from a toast to an intent.
 */
package evbelix.apadana1.com.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;

public class DrawerTest extends AppTest {

    @Test
    public void drawerRowsShareAndOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 50 ms twenty times, one second in all, and drawing the decor view after each step
        // lets the drawer's opening run through to the open state.
        main.findViewById(R.id.navIcon).performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.RIGHT));

        // The share row starts a chooser; the send intent is its EXTRA_INTENT, whose text ends
        // with the store link.
        Intent share = click(main, R.id.nav_Share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://cafebazaar.ir/app/apadana1.com.evbelix"));

        // When the store app is absent nothing is started and only a toast is shown.
        assertEquals(null, click(main, R.id.nav_DownloadApp));
        assertEquals("ابتدا باید کافه بازار را نصب نمایید.", ShadowToast.getTextOfLatestToast());

        // open builds the target screen from the same intent, so any extras the drawer set reach
        // that screen.
        Activity help = open(click(main, R.id.nav_helpApp));
        assertEquals("راهنمای برنامه", title(help));
        assertTrue(help.findViewById(R.id.LinHelpApp).isShown());
        Activity bio = open(click(main, R.id.nav_Bio));
        assertEquals("بیوگرافی مشاور", title(bio));
        assertTrue(bio.findViewById(R.id.LinBio).isShown());
        assertEquals("https://telegram.me/ExampleSupportBot", click(bio, R.id.RelQuestionUs).getDataString());

        Activity request = open(click(main, R.id.nav_RequestEvbelix));
        ((EditText) request.findViewById(R.id.nameEditText)).setText("علی");
        ((EditText) request.findViewById(R.id.familyEditText)).setText("رضایی");
        // The SMS intent carries the number in its data and puts the entered name and family on
        // the first line of sms_body.
        Intent sms = click(request, R.id.sendMessageButton);
        assertEquals("sms:09000000000", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("علی رضایی\nسلام، لطفا"));

        Activity channels = open(click(main, R.id.nav_Chanells));
        assertEquals("کانال ها", title(channels));
        assertTrue(channels.findViewById(R.id.LinChannel).isShown());
        assertEquals("https://telegram.me/example_official", click(channels, R.id.CardMainChannel).getDataString());

        Activity media = open(click(main, R.id.nav_inMedia));
        assertEquals("رسانه ها", title(media));
        assertTrue(media.findViewById(R.id.LinMedias).isShown());
        // The Instagram intent names that app's package explicitly.
        Intent insta = click(media, R.id.RelInsta);
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("http://instagram.com/_u/example_original", insta.getDataString());
        assertEquals("http://www.counselor.example", click(media, R.id.RelWebSite).getDataString());

        Activity about = open(click(main, R.id.nav_aboutUs));
        assertEquals("درباره ما", title(about));
    }

    @Test
    public void ratingSheetOpensBazaarAndMyket() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog sheet = openRatingSheet(main);
        // With no store installed the Bazaar row starts nothing, while the Myket row's intent is
        // started regardless.
        assertEquals(null, click(sheet, main, R.id.bazzar));
        assertEquals("ابتدا باید کافه بازار را نصب نمایید.", ShadowToast.getTextOfLatestToast());
        assertEquals("myket://comment?id=apadana1.com.evbelix", click(sheet, main, R.id.myKet).getDataString());

        // with Bazaar installed, its page opens in Bazaar
        ComponentName bazaar = new ComponentName("com.farsitel.bazaar", "com.farsitel.bazaar.Main");
        // Both the activity and a MAIN/LAUNCHER filter are registered for the package. After that,
        // both the rating row and the drawer's download row start Bazaar intents.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(bazaar);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(bazaar, launcher);
        Intent rate = click(sheet, main, R.id.bazzar);
        assertEquals("com.farsitel.bazaar", rate.getPackage());
        assertEquals("bazaar://details?id=apadana1.com.evbelix", rate.getDataString());
        Intent download = click(main, R.id.nav_DownloadApp);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("bazaar://details?id=apadana1.com.evbelix", download.getDataString());
    }

    @Test
    public void ratingSheetGooglePlayWithoutPlayServicesShowsToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog sheet = openRatingSheet(main);
        // Here the Google Play row starts nothing and shows a toast instead.
        assertEquals(null, click(sheet, main, R.id.googlePlay));
        assertEquals("سرویس های گوگل شما غیر فعال است.", ShadowToast.getTextOfLatestToast());
    }

    static Dialog openRatingSheet(MainActivity main) {
        main.findViewById(R.id.nav_Rating).performClick();
        // The sheet appears through posted work, so the looper is idled before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    static Intent click(Activity activity, int id) {
        return click(activity.findViewById(id), activity);
    }

    static Intent click(Dialog dialog, Activity activity, int id) {
        return click(dialog.findViewById(id), activity);
    }

    /**
     * getNextStartedActivity also removes the intent it returns, so each call sees only the starts
     * made since the previous call.
     */
    static Intent click(View view, Activity activity) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so this works only for explicit intents
        // naming an activity; an implicit intent has a null component and throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString();
    }
}
