/*
 * Tests the home feed in MainActivity against the stub server: row kinds and file sizes, topic
 * filtering from the horizontal strip, the all card, pull to refresh, a failed first load and an
 * empty topic. waitLoaded treats the progress bar turning GONE as the end of any load. pull
 * performs the swipe gesture and then calls the app's refresh listener by reflection, and each
 * refresh is followed by waitLoaded before the adapter count is read. A failed load is made by
 * stopping the shared server and restarting it on the same port in a finally block.
 */
package evbelix.apadana1.com.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.stub.server.StubServer;

@Config(qualifiers = "w400dp-h3000dp")
public class HomeFragmentTest extends AppTest {

    @Test
    public void feedShowsRowKindsFiltersByTopicAllCardAndPullToRefresh() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.Rec_post);
        // At least four rows must be laid out before children 0 to 3 are read.
        waitUntil(() -> feed.getChildCount() >= 4);
        assertEquals(12, feed.getAdapter().getItemCount());
        // newest first: a text, an image, a sound and a video post
        assertEquals("چگونه رشته مناسب خود را انتخاب کنیم؟", title(feed.getChildAt(0)));
        assertTrue(feed.getChildAt(1).findViewById(R.id.postImageView).isShown());
        assertEquals("فایل صوتی", text(feed.getChildAt(2), R.id.postSoundLinkTextView));
        assertEquals("فایل تصویری", text(feed.getChildAt(3), R.id.postVideoLinkTextView));
        // each row shows the size of its own file
        waitUntil(() -> !text(feed.getChildAt(2), R.id.Size).isEmpty() && !text(feed.getChildAt(3), R.id.Size).isEmpty());
        assertEquals("1 KB", text(feed.getChildAt(2), R.id.Size));
        assertEquals("1024 B", text(feed.getChildAt(3), R.id.Size));
        // a long text row shows its whole text, with no read-more control
        feed.scrollToPosition(8);
        waitUntil(() -> feed.findViewHolderForAdapterPosition(8) != null);
        View longText = feed.findViewHolderForAdapterPosition(8).itemView;
        // Integer.MAX_VALUE as the line limit means the text is not clamped.
        assertEquals(Integer.MAX_VALUE, ((TextView) longText.findViewById(R.id.postTextView)).getMaxLines());
        assertEquals(View.GONE, longText.findViewById(R.id.RelMoreText).getVisibility());
        // Scrolling back makes child indexes start again at adapter position 0 for the strip
        // checks that follow.
        feed.scrollToPosition(0);

        RecyclerView strip = main.findViewById(R.id.Rec_horizontalCategory);
        waitUntil(() -> strip.getChildCount() == 5);
        assertEquals("کنکور", text(strip.getChildAt(1), R.id.title));
        // Selecting strip child 1 narrows the feed to two posts.
        strip.getChildAt(1).performClick();
        waitLoaded(main);
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals("جدول زمانی کنکور", title(feed.getChildAt(0)));

        // A pull while a topic is selected keeps the filter, so the count stays at two.
        pull(main);
        waitLoaded(main);
        assertEquals(2, feed.getAdapter().getItemCount());

        // The all card drops the topic filter and brings back all 12 posts.
        main.findViewById(R.id.Card_All).performClick();
        waitLoaded(main);
        assertEquals(12, feed.getAdapter().getItemCount());
        // a later pull keeps showing all posts
        pull(main);
        waitLoaded(main);
        assertEquals(12, feed.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorShowsToastThenPullLoadsFeed() throws Exception {
        // The port is kept so the server can come back at the same address the app calls.
        int port = server.port();
        server.stop();
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restarting in finally keeps the shared server up even when the wait fails, so later
            // tests still reach it.
            server = StubServer.start(port);
        }
        assertEquals("خطا در گرفتن اطلاعات", ShadowToast.getTextOfLatestToast());
        // After the error both the spinner and the empty message are GONE, leaving only the toast.
        assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.emptyMessageTextView).getVisibility());

        // Once the server is back, a pull loads all 12 posts, which shows the error does not block
        // later loads.
        pull(main);
        waitLoaded(main);
        RecyclerView feed = main.findViewById(R.id.Rec_post);
        assertEquals(12, feed.getAdapter().getItemCount());
    }

    @Test
    public void topicWithNoPostsInCategoryShowsEmptyMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.CategoryIcon).performClick();
        RecyclerView panel = main.findViewById(R.id.Rec_MainCategory);
        waitUntil(() -> panel.getChildCount() == 6);
        panel.getChildAt(0).performClick(); // articles: no post on the topic کنکور
        waitLoaded(main);
        RecyclerView strip = main.findViewById(R.id.Rec_horizontalCategory);
        waitUntil(() -> strip.getChildCount() == 5);
        // This topic has no posts within the chosen category, so the empty message replaces the
        // feed and the feed is set to GONE.
        strip.getChildAt(1).performClick();
        waitLoaded(main);
        assertTrue(main.findViewById(R.id.emptyMessageTextView).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.Rec_post).getVisibility());
    }

    /** Waits until the feed's progress bar has gone, that is, a load has ended. */
    static void waitLoaded(MainActivity main) {
        // Only GONE ends the wait; a bar left INVISIBLE would keep the test waiting.
        waitUntil(() -> main.findViewById(R.id.progressbar).getVisibility() == View.GONE);
    }

    /**
     * Pulls the feed down. The support library calls the refresh listener when its spinner's view
     * animation ends, which Robolectric's legacy graphics never draws; so after the gesture has
     * started the refresh, the listener the app set is called as that animation end would.
     */
    static void pull(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 10 and moves in 30-pixel steps to y 910, a 900-pixel drag.
        // The isRefreshing assertion after release checks that this was far enough to start a
        // refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 10 + y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 910, 0));
        assertTrue(swipe.isRefreshing());
        // mListener is a private field of the support SwipeRefreshLayout; if the field is not
        // found, getDeclaredField throws NoSuchFieldException and the test fails.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static String title(View row) {
        return text(row, R.id.postTitleTextView);
    }

    /**
     * If the id is missing from the row, findViewById gives null and reading its text throws
     * NullPointerException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
