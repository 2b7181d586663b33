/*
 * Drives the app's launch end to end under Robolectric with native graphics. First it registers
 * audio sources from the served posts, creates the splash activity and advances the main looper
 * three seconds, then starts MainActivity from the intent the splash launched. Once the feed fills
 * from the server, it runs the looper a while longer so rendering settles. It then draws the decor
 * view into a bitmap saved as a PNG and prints the visible texts of the splash, toolbar and each
 * on-screen feed row.
 */
package evbelix.apadana1.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.apadana1.com.ui.splashActivity;

/**
 * The app's start (README): runs the stand-in server, launches the launcher activity under
 * Robolectric, lets the splash hand over to MainActivity, saves a PNG of the screen and prints
 * what it shows. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        registerServedAudio();
        splashActivity splash = Robolectric.setupActivity(splashActivity.class);
        System.out.println("Splash: " + texts(splash.getWindow().getDecorView()));
        // Three seconds of virtual time lets any delayed work the splash posted within that span
        // run; getNextStartedActivity then returns the intent it started, or null if none was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();

        // Built from that intent so MainActivity receives whatever extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView feed = main.findViewById(R.id.Rec_post);
        // Waits until the adapter exists and holds at least one post; waitUntil fails the run if
        // this takes longer than its limit.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        View screen = main.getWindow().getDecorView();
        // Twenty rounds of 100 ms virtual time plus 50 ms real sleep (about a second of real time)
        // give background threads the chance to post their results to the main looper before the
        // snapshot.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        // The bitmap matches the decor view's laid-out size; with the qualifier 400dp by 780dp at
        // xhdpi (2x), a full-screen window gives 800 by 1560 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The output path comes from the start.png system property, defaulting to
        // target/start-screen.png; mkdirs creates the folder when it is missing.
        File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Screen saved to " + png);
        System.out.println("Toolbar title: " + ((TextView) main.findViewById(R.id.toolbarTitle)).getText());
        System.out.println("Feed rows (" + feed.getAdapter().getItemCount() + " posts, "
                + feed.getChildCount() + " on screen):");
        for (int i = 0; i < feed.getChildCount(); i++) {
            System.out.println("  " + (i + 1) + ". " + texts(feed.getChildAt(i)));
        }
    }

    /** Robolectric's media player plays only sources it is told about: the served sound posts. */
    private static void registerServedAudio() throws Exception {
        // Reads posts/0/200 from the server through the same base URL the app uses. It registers a
        // media entry of 30000 ms duration and no preparation delay for every post whose link is
        // present and non-null, so the app's player can prepare those links.
        URL url = new URL(server.baseUrl() + "posts/0/200");
        JsonElement posts = new Gson().fromJson(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8), JsonElement.class);
        for (JsonElement element : posts.getAsJsonArray()) {
            JsonObject post = element.getAsJsonObject();
            if (post.has("link") && !post.get("link").isJsonNull()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(post.get("link").getAsString()),
                        new ShadowMediaPlayer.MediaInfo(30000, 0));
            }
        }
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        // Joins the collected texts with " | " so one screen or row prints on a single line.
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree, so only text a
        // user could see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that multi-line labels do not break the one-line output.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
