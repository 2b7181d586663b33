/*
 * Robolectric tests for the post screen, similarVideoActivity, driven the way a user drives it.
 * Each test opens a post with open, which launches the screen from the very intent its start
 * method builds, then clicks views and checks the shown text, the started intents and the toasts.
 * Post data comes from the test server inherited from AppTest, so the ids matter: 4 is a video
 * post with one similar post, 9 has long text, 1 has three comments and 99 is unknown.
 * VideoActivityTest reuses open and text, and signIn must run before open whenever a test sends
 * comments.
 */
package evbelix.apadana1.com.ui.similarVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.ApiRepository;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.video.VideoActivity;

public class SimilarVideoActivityTest extends AppTest {

    /** Opens the post screen as a feed row's "similar" button does; waits for the post or an error. */
    public static similarVideoActivity open(int id, String type) {
        // A plain activity is started only to act as the caller: start records its intent there,
        // and the screen is then built from that recorded intent, so it gets exactly the extras
        // start puts in.
        Activity from = Robolectric.setupActivity(Activity.class);
        similarVideoActivity.start(from, id, type);
        similarVideoActivity activity = Robolectric.buildActivity(similarVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Either condition ends the wait: a hidden progress bar means the post arrived, and a
        // toast means loading failed, as it does for post 99.
        waitUntil(() -> !activity.findViewById(R.id.mainProgressbar).isShown() || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    /** Opens the post's popup menu from its icon and taps the item at this position. */
    public static void chooseFromMenu(similarVideoActivity activity, int position) {
        activity.findViewById(R.id.MenuVideo).performClick();
        // The menu is taken to be the app's latest popup window, and its content view is cast to
        // the item list, so this fails if that popup shows anything else.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Runs pending main-looper work so the list has its rows before getChildAt looks one up; a
        // row not yet created would give null.
        shadowOf(Looper.getMainLooper()).idle();
        items.performItemClick(items.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        // Throws ClassCastException when the view is not a TextView, and NullPointerException when
        // root has no view with this id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs in as the sign-in presenters do: checkUser, verifyUser with the texted code, cache the user. */
    static void signIn(String phone) {
        ApiRepository repository = new ApiRepository(RuntimeEnvironment.getApplication());
        // The token from checkUser's reply is stored first, so the verifyUser call below goes out
        // with it.
        repository.setToken(repository.checkUser(phone).blockingFirst().body().getApiToken());
        // lastCode gives the code the test server last issued for this phone, the one a user would
        // receive by text.
        ModelUser user = repository.verifyUser(server.lastCode(phone)).blockingFirst().body();
        // The verified user's token replaces the first one, and saving the user makes UserCache
        // report a user to the screens opened next.
        repository.setToken(user.getApiToken());
        new UserCache().saveUser(user, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoPostShowsTabsSimilarPostsAndPlays() {
        similarVideoActivity activity = open(4, AppConstants.SIMILAR_VIDEO);
        View screen = activity.getWindow().getDecorView();
        assertEquals("ویدیو: برنامه‌ریزی هفتگی", text(screen, R.id.TextTitle));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("نظرات کاربران", tabs.getTabAt(0).getText().toString());
        assertEquals("ویدئوهای مشابه", tabs.getTabAt(1).getText().toString());
        RecyclerView similar = activity.findViewById(R.id.RecSimiVideo);
        waitUntil(() -> similar.getChildCount() > 0);
        // The rows are awaited first because they appear only once the similar posts load; post 4
        // then has exactly one.
        assertEquals(1, similar.getAdapter().getItemCount());
        assertEquals("برنامه مطالعه تابستان", text(similar.getChildAt(0), R.id.PostTitle));

        activity.findViewById(R.id.fabVideoPlay).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        // Play starts VideoActivity with the post's media link and title as extras, the same
        // values VideoActivityTest later finds in the player.
        assertEquals("http://media.example/admin/media/video-1.mp4", video.getStringExtra(VideoActivity.linkExtra));
        assertEquals("ویدیو: برنامه‌ریزی هفتگی", video.getStringExtra(VideoActivity.titleExtra));

        similar.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A similar row opens a new post screen for post 9 with the same post type and closes the
        // current screen.
        assertEquals(9, next.getIntExtra("ID", 0));
        assertEquals(AppConstants.SIMILAR_VIDEO, next.getStringExtra(AppConstants.SIMILARS));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longTextIsClampedAndExpandsOnTap() {
        similarVideoActivity activity = open(9, AppConstants.SIMILAR_VIDEO);
        TextView text = activity.findViewById(R.id.PostDes);
        View arrow = activity.findViewById(R.id.MoreArrow);
        // The arrow shows only once the screen has judged the text long, so the test waits for it
        // before reading maxLines.
        assertEquals(View.GONE, activity.findViewById(R.id.VideoImage).getVisibility());
        waitUntil(() -> arrow.getVisibility() == View.VISIBLE);
        assertEquals(4, text.getMaxLines());
        // Each tap toggles the limit between 4 and 100 lines, as the two taps show.
        activity.findViewById(R.id.MorePostDes).performClick();
        assertEquals(100, text.getMaxLines());
        activity.findViewById(R.id.MorePostDes).performClick();
        assertEquals(4, text.getMaxLines());
    }

    @Test
    public void unknownPostShowsErrorAndStopsLoading() {
        // Id 99 is unknown to the test server, so the screen must show its data error toast and
        // hide the spinner.
        similarVideoActivity activity = open(99, AppConstants.SIMILAR_IMAGE);
        assertEquals("خطا در دریافت اطلاعات", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.mainProgressbar).getVisibility());
    }

    @Test
    public void commentsTabListsCommentsSendsCommentAndReply() throws Exception {
        // Sending a comment needs a signed-in user, so sign-in comes before the screen opens.
        signIn("09120000002");
        similarVideoActivity activity = open(1, AppConstants.SIMILAR_IMAGE);
        RecyclerView comments = activity.findViewById(R.id.ResAllComment);
        waitUntil(() -> comments.getChildCount() > 0);
        assertEquals(3, comments.getAdapter().getItemCount());
        View first = comments.getChildAt(0);
        assertEquals("علی رضایی", text(first, R.id.NameOne));

        EditText input = activity.findViewById(R.id.TAddComment);
        input.setText("خیلی خوب بود");
        activity.findViewById(R.id.TSend).performClick();
        // The comment toast and the reply toast differ, the reply one ending in a full stop, and
        // equals compares them exactly, so each wait ends only on its own outcome.
        waitUntil(() -> "کامنت شما بزودی ثبت می گردد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, input.length());

        // Tapping Reply on the first row puts the screen into reply mode, and the header names the
        // commenter being answered.
        first.findViewById(R.id.Reply).performClick();
        assertEquals("پاسخ دادن به علی رضایی", text(activity.getWindow().getDecorView(), R.id.TextReplys));
        input.setText("پاسخ آزمایشی");
        activity.findViewById(R.id.TSend).performClick();
        waitUntil(() -> "پاسخ شما بزودی ثبت می گردد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.LinReplysTitle).getVisibility());
        // The reply is checked on the server itself, by reading comment 1's replies over HTTP
        // rather than through the screen.
        URL replies = new URL(server.baseUrl() + "comments/get/reply/1");
        assertTrue(new String(replies.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("پاسخ آزمایشی"));
    }

    @Test
    public void rejectedTokenSignsTheUserOutAndOpensSignIn() {
        signIn("09120000003");
        // signing in again elsewhere makes the server issue a new token
        new ApiRepository(RuntimeEnvironment.getApplication()).checkUser("09120000003").blockingFirst();
        // The cached token is now stale, so the server rejects the comment sent below.
        similarVideoActivity activity = open(2, AppConstants.SIMILAR_IMAGE);
        ((EditText) activity.findViewById(R.id.TAddComment)).setText("نظر");
        activity.findViewById(R.id.TSend).performClick();
        // The screen responds to the rejection by clearing the cached user; after that, the
        // activity it started must be the phone-number sign-in screen.
        waitUntil(() -> !new UserCache().hasUser());
        assertEquals(EnterPhoneNumber.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
