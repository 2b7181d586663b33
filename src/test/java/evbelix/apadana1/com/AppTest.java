/*
 * Shared base for the Robolectric tests. Once per class it starts a local HTTP server on a free
 * port and points the app's service factory at its base URL. It also routes plain HTTP proxy
 * traffic to that port, so requests for other hosts, such as media links, reach the same server.
 * Before each test it creates Picasso's content provider, and waitUntil lets tests pump the main
 * looper while network results arrive from background threads.
 */
package evbelix.apadana1.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import evbelix.apadana1.com.data.ApiService;
import evbelix.stub.server.StubServer;

/**
 * Base of the app's tests: starts the stand-in REST server (stubs/server) and points the app at it
 * with the same settings as the start command.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port, which port() and baseUrl() report afterwards.
        server = StubServer.start(0);
        ApiService.ServiceFactory.baseUrl = server.baseUrl();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Creates the manifest's providers before the test, as Android does at start. */
    @Before
    public void createProviders() {
        // Uses the authority under which Picasso's provider is registered; Picasso takes its
        // context from this provider, so image loads need it created first.
        Robolectric.buildContentProvider(PicassoProvider.class).create("apadana1.com.evbelix.com.squareup.picasso");
    }

    /** Runs the main looper, where the app's network results arrive, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 15 seconds of real time. Each round idles the looper, checks the condition,
        // then sleeps 20 ms so background threads can progress. For example, a condition that
        // becomes true after 300 ms passes in roughly the fifteenth round.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked because neither this method nor its callers declare
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }
}
