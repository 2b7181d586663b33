/*
 * Checks that after two seed users sign in and the application's onCreate runs again, UserCache
 * keeps one user with profile fields but no token. ApiRepository still returns the second
 * sign-in's token and can use it for an authenticated profile-comments request.
 */
package evbelix.apadana1.com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.EvbelixApp;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;

public class UserCacheTest extends AppTest {

    @Test
    public void oneUserAndTheTokenOutliveARestart() {
        SignInTest.signIn("09120000001");
        String token = SignInTest.signIn("09120000002").getApiToken();

        EvbelixApp app = (EvbelixApp) RuntimeEnvironment.getApplication();
        // Running onCreate again on the same application models a process restart before the cache
        // and repository are rebuilt.
        app.onCreate();
        UserCache cache = new UserCache();
        assertEquals(1, cache.findAll().size());
        ModelUser user = cache.findAll().first();
        assertEquals("مریم احمدی", user.getName());
        assertEquals(21, user.getMajorID());
        assertEquals("پزشکی", user.getMajorName());
        assertNull(user.getApiToken());

        ApiRepository repository = new ApiRepository(app);
        assertEquals(token, repository.getToken());
        assertEquals(200, repository.fetchProfileComments().blockingFirst().code());
    }
}
