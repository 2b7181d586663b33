/*
 * Tests the search tab's status view through MainActivity. The server is stopped and the device
 * marked offline, so a search shows the progress frame and then the internet-problem frame. The
 * server is restarted on the same port in finally, so later tests can still reach it. A
 * connectivity broadcast while still offline changes nothing, while one after going online retries
 * the search and shows results. The second test checks that one NetworkChangeReceiver is
 * registered while the error shows and none remain after the activity is destroyed.
 */
package evbelix.apadana1.com.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.Util.NetworkChangeReceiver;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.stub.server.StubServer;

/** The search tab's status view: progress, network error, and a retry when the network returns. */
public class NetworkStatusViewTest extends AppTest {

    @Test
    public void showsProgressThenErrorAndRetriesWhenNetworkReturns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        // Lets the work posted by the tab switch finish before the tab's views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = main.findViewById(R.id.searchEditText);
        View status = main.findViewById(R.id.networkStatusView);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);

        setConnected(connectivity, false);
        // Saved so the server can come back on the same port that the app's base URL points at.
        int port = server.port();
        server.stop();
        try {
            box.setText("کنکور");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The progress frame shows as soon as the search is submitted, before any network
            // result arrives.
            assertTrue(main.findViewById(R.id.frame_progress_bar).isShown());
            waitUntil(() -> main.findViewById(R.id.frame_internet_problem).isShown());
        } finally {
            // Restarted even if the wait fails, so the shared server stays available to the rest
            // of the class.
            server = StubServer.start(port);
        }
        assertEquals(View.GONE, main.findViewById(R.id.frame_progress_bar).getVisibility());

        // a change that leaves the device offline does nothing
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.frame_internet_problem).isShown());

        setConnected(connectivity, true);
        // Only a broadcast received while connected triggers the retry; visible results and a gone
        // status view confirm it ran.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> main.findViewById(R.id.searchRecyclerView).isShown());
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void closingTheScreenOnAnErrorUnregistersItsReceiver() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        setConnected((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE), false);
        int port = server.port();
        server.stop();
        try {
            EditText box = main.findViewById(R.id.searchEditText);
            box.setText("کنکور");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil(() -> main.findViewById(R.id.frame_internet_problem).isShown());
        } finally {
            server = StubServer.start(port);
        }
        // Exactly one receiver is registered while the error is showing.
        assertEquals(1, networkReceivers());
        // Full teardown; the count dropping to 0 shows that the receiver was unregistered by the
        // time the activity was destroyed.
        screen.pause().stop().destroy();
        assertEquals(0, networkReceivers());
    }

    static long networkReceivers() {
        // Counts the application's registered receivers whose instance is a NetworkChangeReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetworkChangeReceiver).count();
    }

    static void setConnected(ConnectivityManager connectivity, boolean connected) {
        // Makes a Wi-Fi network info with subtype 0, marked available, whose detailed state and
        // state are both CONNECTED or both DISCONNECTED, the active network; isConnected() on it
        // follows the flag.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
