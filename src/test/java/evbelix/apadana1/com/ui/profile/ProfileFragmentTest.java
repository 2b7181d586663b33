/*
 * Tests the profile screen for a signed-in user, opened through SignInTest.openProfile. It checks
 * the user's fields, the user's own comments with their status labels, opening a comment's post,
 * refreshing after a new comment, an expired session, editing the profile and logging out. Each
 * test signs in its own stub user first, so the cached user and the server data match the expected
 * text. refresh calls the pull listener directly by reflection, as the end of the swipe would.
 */
package evbelix.apadana1.com.ui.profile;

import static evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest.openProfile;
import static evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.AllComment.AllCommentActivity;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;
import evbelix.apadana1.com.ui.Login.LoginUser;
import evbelix.apadana1.com.ui.main.MainActivity;

@Config(qualifiers = "w400dp-h1600dp")
public class ProfileFragmentTest extends AppTest {

    @Test
    public void showsUserAndMyCommentsTapOpensThePostAndRefreshReloads() throws Exception {
        SignInTest.signIn("09120000001");
        MainActivity main = openProfile();
        // The profile views appear only after the tab opens, so the test waits for the title view
        // before reading it.
        waitUntil(() -> main.findViewById(R.id.UserTitle) != null);
        assertEquals("علی رضایی", text(main, R.id.UserTitle));
        assertEquals("09120000001", text(main, R.id.UserNumber));
        assertEquals("مهندسی کامپیوتر", text(main, R.id.UserFStudy));
        RecyclerView list = main.findViewById(R.id.RecComment);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
        assertEquals("4", text(main, R.id.NumComment));
        // newest first: pending, approved reply, approved, rejected
        assertEquals("در انتظار تایید", text(list.getChildAt(0), R.id.CommentShow));
        assertEquals("تایید نشده", text(list.getChildAt(3), R.id.CommentShow));

        // Tapping the card of row 1 starts AllCommentActivity with PostID 1 and CommentID 4. Both
        // extras read as 0 when absent, so a missing extra fails the check.
        list.getChildAt(1).findViewById(R.id.showCard).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("PostID", 0));
        assertEquals(4, open.getIntExtra("CommentID", 0));

        // A comment added through the repository on post 2 raises the count from 4 to 5 only after
        // refresh reloads the list.
        SignInTest.repo().addComment("سوال دیگری دارم", 2).blockingFirst();
        refresh(main);
        waitUntil(() -> "5".equals(text(main, R.id.NumComment)));
    }

    /** Pulls the profile down, as the swipe's end calls the listener the app set. */
    public static void refresh(MainActivity main) throws Exception {
        // The SwipeRefreshLayout is taken as the third parent above the comment list, so the
        // layout nesting must stay the same or reading the field fails.
        Object swipe = main.findViewById(R.id.RecComment).getParent().getParent().getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void expiredSessionClearsUserAndReturnsHome() {
        SignInTest.signIn("09120000001");
        SignInTest.expire();
        MainActivity main = openProfile();
        // With an expired session the profile goes back to tab 0 and the cached user is gone.
        waitUntil(() -> SignInTest.tab(main) == 0);
        assertFalse(new UserCache().hasUser());
    }

    @Test
    public void editProfileSavesTheNewName() {
        SignInTest.signIn("09120000002");
        MainActivity main = openProfile();
        main.findViewById(R.id.editProfile).performClick();
        LoginUser edit = SignInTest.next(main, LoginUser.class);
        EditText name = edit.findViewById(R.id.FullName);
        assertEquals("مریم احمدی", name.getText().toString());
        // The spinner's selection is set after the form shows, so the test waits for index 3,
        // which the saved profile later shows as the major.
        waitUntil(() -> ((Spinner) edit.findViewById(R.id.majorSpinner)).getSelectedItemPosition() == 3);
        name.setText("مریم احمدی نژاد");
        edit.findViewById(R.id.ConfirmUser).performClick();
        // Confirming finishes the edit screen and starts a new MainActivity that shows the new
        // name with the major unchanged.
        waitUntil(edit::isFinishing);

        MainActivity again = SignInTest.next(edit, MainActivity.class);
        assertEquals("مریم احمدی نژاد", text(again, R.id.UserTitle));
        assertEquals("پزشکی", text(again, R.id.UserFStudy));
    }

    @Test
    public void logOutFromThePopupMenuClearsUserAndShowsHome() {
        SignInTest.signIn("09120000003");
        MainActivity main = openProfile();
        main.findViewById(R.id.ProfileMore).performClick();
        // The popup menu is read from the latest popup window, where item 0 is the log-out entry.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("خروج از حساب کاربری", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        menu.performItemClick(null, 0, 0);
        // The Yes button of the confirm dialog carries out the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();

        assertFalse(new UserCache().hasUser());
        assertEquals(0, SignInTest.tab(main));
        // Log-out switches to tab 0 in place and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
