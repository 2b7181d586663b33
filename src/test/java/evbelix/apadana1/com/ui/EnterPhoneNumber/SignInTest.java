/*
 * Exercises sign-in from phone entry through code confirmation to the profile form and main
 * screen, and supplies static helpers that other tests use. signIn makes the same two server calls
 * as the real flow without the UI: checkUser yields a token that must be stored before verifyUser,
 * whose user then carries the token that replaces it. next asserts the class of the last started
 * intent and builds that activity from it. Each screen must therefore have finished or started its
 * successor before next is called.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCode;
import evbelix.apadana1.com.ui.Login.LoginUser;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.apadana1.com.ui.profile.ProfileFragmentTest;

public class SignInTest extends AppTest {

    /**
     * Each call builds a new ApiRepository; signIn and expire rely on the token set through one
     * instance being seen by the next.
     */
    public static ApiRepository repo() {
        return new ApiRepository(RuntimeEnvironment.getApplication());
    }

    /** A token the server no longer knows. */
    public static void expire() {
        repo().setToken("expired");
    }

    /** Signs a seed user in as the sign-in presenters do: token in preferences, user in UserCache. */
    public static ModelUser signIn(String phone) {
        ApiRepository repository = repo();
        // The token from checkUser has to be set before verifyUser, which sends the last code
        // issued for this phone; the verified user's token then overwrites it.
        repository.setToken(repository.checkUser(phone).blockingFirst().body().getApiToken());
        ModelUser user = repository.verifyUser(server.lastCode(phone)).blockingFirst().body();
        repository.setToken(user.getApiToken());
        new UserCache().saveUser(user, null);
        return user;
    }

    /** Starts the activity the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens main and taps the profile tab. */
    public static MainActivity openProfile() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).getViewAtPosition(3).performClick();
        return main;
    }

    public static int tab(Activity main) {
        return ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).getCurrentItem();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup scoped to a view, for text inside list rows.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ConfirmCode enterPhone(EnterPhoneNumber enter, String phone) {
        // Enter is tapped first to reveal the phone field; waiting for the screen to finish
        // ensures the code screen's intent exists before next reads it.
        enter.findViewById(R.id.Enter).performClick();
        ((EditText) enter.findViewById(R.id.PhoneNumber)).setText(phone);
        enter.findViewById(R.id.ConfirmNumber).performClick();
        waitUntil(enter::isFinishing);
        return next(enter, ConfirmCode.class);
    }

    private void enterCode(ConfirmCode confirm, String phone) {
        ((EditText) confirm.findViewById(R.id.Code)).setText(server.lastCode(phone));
        confirm.findViewById(R.id.ConfirmCode).performClick();
        // Only waits for finishing, so the caller chooses what follows: LoginUser for a new phone,
        // MainActivity for a known one.
        waitUntil(confirm::isFinishing);
    }

    @Test
    public void newUserSignsInWithAvatarAndLandsOnProfile() throws Exception {
        // A picture from the stub server is copied into the public pictures folder so that tapping
        // the avatar below has an image to pick.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/posts/image-1.png").openStream()) {
            Files.copy(in, new File(pictures, "me.png").toPath());
        }

        MainActivity guest = openProfile();
        assertEquals(0, tab(guest));
        ConfirmCode confirm = enterPhone(next(guest, EnterPhoneNumber.class), "09351234567");
        enterCode(confirm, "09351234567");

        LoginUser login = next(confirm, LoginUser.class);
        assertEquals("شماره: 09351234567", text(login, R.id.LoginPhoneNumber));
        Spinner majors = login.findViewById(R.id.majorSpinner);
        waitUntil(() -> majors.getAdapter() != null);
        assertEquals(7, majors.getAdapter().getCount()); // hint row and six majors
        majors.setSelection(3);
        ((EditText) login.findViewById(R.id.FullName)).setText("نرگس کاظمی");
        ImageView avatar = login.findViewById(R.id.AddImageUser);
        Drawable before = avatar.getDrawable();
        avatar.performClick();
        // Comparing drawable identity detects that the picked image replaced the placeholder.
        waitUntil(() -> avatar.getDrawable() != before);
        login.findViewById(R.id.ConfirmUser).performClick();
        waitUntil(login::isFinishing);

        MainActivity main = next(login, MainActivity.class);
        assertEquals("نرگس کاظمی", text(main, R.id.UserTitle));
        assertEquals("پزشکی", text(main, R.id.UserFStudy));
        assertEquals(3, tab(main));
        // The avatar was uploaded, so the cached user's image path points under uploads.
        assertTrue(new UserCache().findAll().first().getImage().contains("/uploads/avatar-"));
        // A new user has no comments: the count reads 0 and the empty placeholder shows.
        waitUntil(() -> "0".equals(text(main, R.id.NumComment)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.Rel_NoComment).getVisibility());
        // the first comment takes the empty placeholder's place
        repo().addComment("اولین نظر من", 1).blockingFirst();
        ProfileFragmentTest.refresh(main);
        waitUntil(() -> "1".equals(text(main, R.id.NumComment)));
        assertEquals(View.GONE, main.findViewById(R.id.Rel_NoComment).getVisibility());
    }

    @Test
    public void phoneNumberMustBe09AndElevenLong() {
        EnterPhoneNumber enter = Robolectric.setupActivity(EnterPhoneNumber.class);
        enter.findViewById(R.id.Enter).performClick();
        EditText phone = enter.findViewById(R.id.PhoneNumber);
        String wrong = "شماره همراه وارد شده اشتباه است.";
        // Blank input gets the enter-a-number error, while ten digits and a number without the 09
        // prefix get the wrong-number error. The error is cleared before each case so a stale one
        // cannot pass the assertion.
        String[][] cases = {{"  ", "ابتدا شماره همراه خود را وارد نمایید."}, {"0912345678", wrong}, {"98912345678", wrong}};
        for (String[] c : cases) {
            phone.setError(null);
            phone.setText(c[0]);
            enter.findViewById(R.id.ConfirmNumber).performClick();
            assertEquals(c[1], String.valueOf(phone.getError()));
        }
        // Running queued main-looper work confirms none of the rejected inputs started the code
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(enter).getNextStartedActivity());

        // refused by the server
        phone.setText("0912-345678");
        enter.findViewById(R.id.ConfirmNumber).performClick();
        // The server's refusal shows the wait-and-retry toast, hides the progress bar and keeps
        // the screen open.
        waitUntil(() -> "خطا. لطفا 1 دقیقه صبر و دوباره تلاش کنید.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, enter.findViewById(R.id.progressbar).getVisibility());
        assertFalse(enter.isFinishing());
    }

    @Test
    public void countdownWrongCodeAndResendThenKnownUserGoesStraightToProfile() {
        String phone = "09120000002";
        ConfirmCode confirm = enterPhone(Robolectric.setupActivity(EnterPhoneNumber.class), phone);
        EditText code = confirm.findViewById(R.id.Code);
        TextView timer = confirm.findViewById(R.id.Timer);
        // "seconds : minutes", counting down from two minutes
        assertTrue(timer.getText().toString().matches("0 : 2|59 : 1"));
        // After 25 seconds, 120 − 25 = 95 seconds remain, shown as 35 : 1, or 34 : 1 if one tick
        // has already passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(timer.getText().toString().matches("3[45] : 1"));

        // The x prefix makes the code wrong without changing the code the server last issued.
        code.setText("x" + server.lastCode(phone));
        confirm.findViewById(R.id.ConfirmCode).performClick();
        waitUntil(() -> "کد وارد شده صحیح نیست.".equals(ShadowToast.getTextOfLatestToast()));

        // Another 100 seconds takes the clock to 125, past two minutes, so the resend row shows
        // and even the right code gets the time-over error, checked right after the click with no
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.LinResendCode).getVisibility());
        code.setText(server.lastCode(phone));
        confirm.findViewById(R.id.ConfirmCode).performClick();
        assertEquals("زمان شما به پایان رسیده است. جهت ارسال مجدد کد تلاش نمایید.", String.valueOf(code.getError()));

        String old = server.lastCode(phone);
        // Resend issues a new code and restarts the two-minute timer; this known seed user then
        // skips LoginUser and lands on main's profile tab.
        confirm.findViewById(R.id.ResendCode).performClick();
        waitUntil(() -> confirm.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertFalse(old.equals(server.lastCode(phone)));
        assertTrue(timer.getText().toString().matches("0 : 2|59 : 1"));
        enterCode(confirm, phone);
        MainActivity main = next(confirm, MainActivity.class);
        assertEquals("مریم احمدی", text(main, R.id.UserTitle));
        assertEquals(3, tab(main));
    }

    @Test
    public void closedCodeScreenStopsItsCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmCode.class).putExtra("PNumber", "09120000002");
        ActivityController<ConfirmCode> screen = Robolectric.buildActivity(ConfirmCode.class, intent).setup();
        View resend = screen.get().findViewById(R.id.LinResendCode);
        // Three minutes pass after destroy; the resend row staying hidden shows that the countdown
        // no longer touches the views.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(View.GONE, resend.getVisibility());
    }
}
