/*
 * Covers main's news feed list: opening it from the category panel, how an article row shows and
 * opens, and a stopped stub server. The tall qualifier gives room to lay out the panel's six
 * entries and all three articles as children.
 */
package evbelix.apadana1.com.ui.Rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.stub.server.StubServer;

@Config(qualifiers = "w400dp-h3000dp")
public class RssFragmentTest extends AppTest {

    @Test
    public void readNewsListsArticlesAndTapOpensLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.CategoryIcon).performClick();
        RecyclerView panel = main.findViewById(R.id.Rec_MainCategory);
        waitUntil(() -> panel.getChildCount() == 6);
        // The second category entry opens the feed list.
        panel.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.rssRecyclerView);
        waitUntil(() -> list.isShown() && list.getChildCount() == 3);
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progressbar).getVisibility());

        View row = list.getChildAt(0);
        assertEquals("اعلام زمان ثبت نام کنکور سراسری", text(row, R.id.titleTextView));
        // the description's HTML is shown as text
        assertEquals("ثبت نام آزمون سراسری از هفته آینده آغاز می‌شود.", text(row, R.id.descTextView).trim());
        // published in March 2024: days ago
        assertTrue(text(row, R.id.dateTextView), text(row, R.id.dateTextView).endsWith("روز پیش"));

        // Tapping the row's root starts a view intent for the article link.
        row.findViewById(R.id.rootLinear).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://feed-site.example/news/1/", open.getDataString());
    }

    @Test
    public void feedErrorHidesProgressAndShowsEmptyList() throws Exception {
        int port = server.port();
        // The server is stopped before main is built so the feed request fails; finally restarts
        // it on the same port, so the shared field holds a working server even if the wait fails.
        server.stop();
        MainActivity main;
        RecyclerView list;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            list = main.findViewById(R.id.rssRecyclerView);
            View progress = ((View) list.getParent()).findViewById(R.id.progressbar);
            waitUntil(() -> progress.getVisibility() == View.GONE);
        } finally {
            server = StubServer.start(port);
        }
        // After the failure the list stays visible but never gets an adapter.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(null, list.getAdapter());
    }

    /**
     * Reads the text of a view found inside a row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
