/*
 * Robolectric tests of app start. The splash screen shows the group name, and once the main
 * looper's clock has moved on 3000 ms it starts MainActivity and finishes itself. MainActivity
 * opened with a "from" extra shows one visible fragment, and that fragment holds the post feed.
 */
package evbelix.apadana1.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.main.MainActivity;

public class StartTest extends AppTest {

    @Test
    public void splashShowsNameThenOpensMain() {
        splashActivity splash = Robolectric.setupActivity(splashActivity.class);
        TextView name = splash.findViewById(R.id.nameTextView);
        assertTrue(name.getText().toString().contains("گروه مشاوره تحصیلی"));

        // Moving the paused main looper's clock on runs any delayed work the splash posted within
        // 3000 ms. Without it no start is recorded and getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainStartedFromAnotherScreenShowsOnlyHome() {
        // The "from" extra marks a launch from another screen, for which exactly one visible
        // fragment is expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "AllComment");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Only visible fragments are counted, so hidden ones the manager still holds do not change
        // the total.
        long shown = main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count();
        assertEquals(1, shown);
        assertTrue(main.findViewById(R.id.Rec_post).isShown());
    }
}
