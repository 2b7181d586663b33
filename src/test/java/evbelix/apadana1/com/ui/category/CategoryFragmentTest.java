/*
 * Drives MainActivity's category entry points. The toolbar category icon opens a six-row panel,
 * and bottom-navigation tab 2 shows a CategoryFragment whose tiles switch the shown fragment and
 * the toolbar title. Each list's item count is checked against the stub server's posts. The static
 * helpers find the one visible fragment, the home feed inside it and the toolbar title, and each
 * waits for its views before clicking, because loads end asynchronously. The other test classes
 * reuse the helpers as well.
 */
package evbelix.apadana1.com.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.Exams.ExamsFragment;
import evbelix.apadana1.com.ui.Rss.RssFragment;
import evbelix.apadana1.com.ui.home.HomeFragment;
import evbelix.apadana1.com.ui.main.MainActivity;

/**
 * The tall screen keeps many feed rows laid out at once, so child indexes read by rowTitle start
 * at the first adapter position.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class CategoryFragmentTest extends AppTest {

    @Test
    public void panelAndCategoryTabOpenTheirLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the first feed rows makes sure the initial home load has ended before the
        // panel is used.
        waitUntil(() -> feed(main).getChildCount() > 0);
        // toolbar category icon -> panel -> news
        main.findViewById(R.id.CategoryIcon).performClick();
        assertTrue(main.findViewById(R.id.Card_MainCategory).isShown());
        // Panel row 3 leads to the list checked below by its title and its two posts.
        clickPanelRow(main, 3);
        // Choosing a panel row hides the panel card with GONE, not INVISIBLE.
        assertEquals(View.GONE, main.findViewById(R.id.Card_MainCategory).getVisibility());
        waitUntil(() -> feed(main).isShown());
        assertEquals("اخبار", title(main));
        assertEquals(2, feed(main).getAdapter().getItemCount());
        assertEquals("ویدیو: برنامه‌ریزی هفتگی", rowTitle(feed(main), 0));

        // category tab tiles
        clickTile(main, R.id.articles);
        // Both conditions are needed, because the fragment switch and the new feed being shown can
        // land at different times.
        waitUntil(() -> shown(main) instanceof HomeFragment && feed(main).isShown());
        assertEquals("مقالات", title(main));
        assertEquals(3, feed(main).getAdapter().getItemCount());
        assertEquals("چگونه رشته مناسب خود را انتخاب کنیم؟", rowTitle(feed(main), 0));

        clickTile(main, R.id.readNews);
        waitUntil(() -> shown(main) instanceof RssFragment);
        assertEquals("خبرخوان", title(main));

        clickTile(main, R.id.Exams);
        waitUntil(() -> shown(main) instanceof ExamsFragment);
        assertEquals("آزمون ها", title(main));

        // The all tile undoes the category filter and returns to the full home feed of 12 posts.
        clickTile(main, R.id.all);
        waitUntil(() -> shown(main) instanceof HomeFragment && feed(main).isShown());
        assertEquals("خانه", title(main));
        assertEquals(12, feed(main).getAdapter().getItemCount());
    }

    @Test
    public void panelAllClearsCategoryAndTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> feed(main).getChildCount() > 0);
        main.findViewById(R.id.CategoryIcon).performClick();
        // Panel row 0 selects a category, and the topic strip then filters within it, leaving one
        // post.
        clickPanelRow(main, 0);
        RecyclerView strip = main.findViewById(R.id.Rec_horizontalCategory);
        // The strip must have its five topic rows before child 2 can be clicked.
        waitUntil(() -> feed(main).isShown() && strip.getChildCount() == 5);
        strip.getChildAt(2).performClick();
        waitUntil(() -> feed(main).isShown());
        assertEquals(1, feed(main).getAdapter().getItemCount());

        main.findViewById(R.id.CategoryIcon).performClick();
        // Panel row 5 clears both the category and the topic, so the home title and all 12 posts
        // come back.
        clickPanelRow(main, 5);
        waitUntil(() -> feed(main).isShown());
        assertEquals("خانه", title(main));
        assertEquals(12, feed(main).getAdapter().getItemCount());
    }

    @Test
    public void homeTabAfterReadNewsShowsRss() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTile(main, R.id.readNews);
        waitUntil(() -> shown(main) instanceof RssFragment);
        AHBottomNavigation nav = main.findViewById(R.id.bottomNavigation);
        // Moving to tab 1 and back to tab 0 checks that the home tab returns to the reader last
        // opened from the category tab, not to the home feed.
        nav.setCurrentItem(1);
        nav.setCurrentItem(0);
        waitUntil(() -> shown(main) instanceof RssFragment);
        assertEquals("خبرخوان", title(main));
    }

    @Test
    public void homeTabAfterExamsFromTheCategoryTabBacksOutOfTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTile(main, R.id.Exams);
        waitUntil(() -> shown(main) instanceof ExamsFragment);
        AHBottomNavigation nav = main.findViewById(R.id.bottomNavigation);
        // Unlike after the reader, the home tab here shows the home title at once. The back press
        // that follows stays on tab 0 and only shows the press-again toast.
        nav.setCurrentItem(0);
        assertEquals("خانه", title(main));
        main.onBackPressed();
        assertEquals(0, nav.getCurrentItem());
        assertEquals("برای خروج دوباره فشار دهید.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for all six panel rows, since the panel fills asynchronously and getChildAt returns
     * null for a row not yet laid out.
     */
    static void clickPanelRow(MainActivity main, int position) {
        RecyclerView panel = main.findViewById(R.id.Rec_MainCategory);
        waitUntil(() -> panel.getChildCount() == 6);
        panel.getChildAt(position).performClick();
    }

    /**
     * Opens tab 2 and looks the tile id up inside the shown CategoryFragment's own view, so the
     * click reaches that fragment's tile.
     */
    static void clickTile(MainActivity main, int tile) {
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(2);
        waitUntil(() -> shown(main) instanceof CategoryFragment);
        shown(main).getView().findViewById(tile).performClick();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null while none is visible;
     * instanceof on null is false, so waitUntil conditions simply keep failing.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The feed of the home list on screen (a category builds a new one). */
    static RecyclerView feed(MainActivity main) {
        // Prefers the feed inside a visible HomeFragment and falls back to an activity-wide lookup
        // when no home fragment is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isVisible()) {
                return f.getView().findViewById(R.id.Rec_post);
            }
        }
        return main.findViewById(R.id.Rec_post);
    }

    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    /**
     * The child index matches the adapter position only while the list is scrolled to the top.
     */
    static String rowTitle(RecyclerView feed, int row) {
        return ((TextView) feed.getChildAt(row).findViewById(R.id.postTitleTextView)).getText().toString();
    }
}
