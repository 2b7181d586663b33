/*
 * Tests the search tab, bottom-navigation index 1. Both the keyboard search action and the search
 * icon run a search, results replace the empty state, and the close icon clears the box and hides
 * every state. A failed search shows a retry button that searches again. openSearchTab is the
 * shared start and idles the main looper so the tab's fragment is shown before any view is looked
 * up. The failed case stops the shared server and restarts it on the same port in finally.
 */
package evbelix.apadana1.com.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.stub.server.StubServer;

public class SearchFragmentTest extends AppTest {

    @Test
    public void searchFromKeyboardAndIconShowsResultsEmptyStateAndClears() {
        MainActivity main = openSearchTab();
        EditText box = main.findViewById(R.id.searchEditText);
        RecyclerView results = main.findViewById(R.id.searchRecyclerView);
        View close = main.findViewById(R.id.closeImageView);
        // While the box is empty the close icon is INVISIBLE rather than GONE, and it is shown as
        // soon as text is set.
        assertEquals(View.INVISIBLE, close.getVisibility());

        box.setText("کنکور");
        assertTrue(close.isShown());
        // Sends the IME search action as the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.isShown() && results.getChildCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("جدول زمانی کنکور", ((TextView) results.getChildAt(0).findViewById(R.id.postTitleTextView)).getText().toString());

        box.setText("نامربوط");
        // The icon searches a term with no hits, so the empty state shows and the results list
        // goes GONE.
        main.findViewById(R.id.searchImageView).performClick();
        waitUntil(() -> main.findViewById(R.id.emptyStateTextView).isShown());
        assertEquals(View.GONE, results.getVisibility());

        // Clearing empties the box, hides the close icon and hides both the empty and the network
        // states.
        close.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.emptyStateTextView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.networkStatusView).getVisibility());
    }

    @Test
    public void retryAfterFailedSearchSearchesAgain() throws Exception {
        MainActivity main = openSearchTab();
        EditText box = main.findViewById(R.id.searchEditText);
        int port = server.port();
        server.stop();
        try {
            box.setText("کنکور");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The wait for the retry button happens while the server is still down, so the failure
            // is seen before the restart.
            waitUntil(() -> main.findViewById(R.id.btn_internet_problem).isShown());
        } finally {
            server = StubServer.start(port);
        }
        assertEquals("اتصال به اینترنت برقرار نیست.", ((TextView) main.findViewById(R.id.text_internet_problem)).getText().toString());

        // Retry reuses the text still in the box, so the same term returns one result and the
        // network state goes GONE.
        main.findViewById(R.id.btn_internet_problem).performClick();
        RecyclerView results = main.findViewById(R.id.searchRecyclerView);
        waitUntil(() -> results.isShown());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.networkStatusView).getVisibility());
    }

    static MainActivity openSearchTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.searchFrame).isShown());
        return main;
    }
}
