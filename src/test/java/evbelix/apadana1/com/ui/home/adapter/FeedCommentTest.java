/*
 * Tests the comment box on a feed row. A signed-in user's comment is sent, the box is cleared, the
 * send button is hidden and the stored post then lists the comment last. A guest, or a user whose
 * session has expired, is sent to EnterPhoneNumber instead, and the expired case also removes the
 * cached user. firstRowWithComment is shared by both tests and returns the row so its fields can
 * be checked after sending.
 */
package evbelix.apadana1.com.ui.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;
import evbelix.apadana1.com.ui.main.MainActivity;

@Config(qualifiers = "w400dp-h2400dp")
public class FeedCommentTest extends AppTest {

    /** Sends the comment from the first feed row (post 1, a text post). */
    static View firstRowWithComment(MainActivity main, String comment) {
        RecyclerView feed = main.findViewById(R.id.Rec_post);
        // The adapter is checked as well, so that the first row exists before its views are read.
        waitUntil(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        View row = feed.getChildAt(0);
        ((EditText) row.findViewById(R.id.TAddComment)).setText(comment);
        // The send button is expected to be visible once the box has text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.TSend).getVisibility());
        row.findViewById(R.id.TSend).performClick();
        return row;
    }

    @Test
    public void signedInUserAddsACommentOnAFeedRow() {
        SignInTest.signIn("09120000003");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View row = firstRowWithComment(main, "خیلی خوب بود");
        waitUntil(() -> "کامنت شما بزودی ثبت می گردد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SignInTest.text(row, R.id.TAddComment));
        assertEquals(View.GONE, row.findViewById(R.id.TSend).getVisibility());
        // Reads the post back through SignInTest's repository, where the newest comment is
        // expected to be last in the list.
        List<Model_Comment> comments = SignInTest.repo().fetchPost(1).blockingFirst().body().getListComment();
        assertEquals("خیلی خوب بود", comments.get(comments.size() - 1).getComment());
    }

    @Test
    public void withoutAValidSessionTheRowSendsToSignIn() {
        MainActivity guest = Robolectric.setupActivity(MainActivity.class);
        firstRowWithComment(guest, "نظر مهمان");
        // For a guest the toast is already there right after the click, with no wait, and the next
        // start is the phone entry screen.
        assertEquals("ابتدا باید حساب کاربری داشته باشید.", ShadowToast.getTextOfLatestToast());
        SignInTest.next(guest, EnterPhoneNumber.class);

        SignInTest.signIn("09120000002");
        // Unlike the guest case, the start towards sign-in with an expired session comes later, so
        // the test waits for a started activity before checking it.
        SignInTest.expire();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        firstRowWithComment(main, "نظر با نشست منقضی");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SignInTest.next(main, EnterPhoneNumber.class);
        // The expired path also removes the cached user.
        assertFalse(new UserCache().hasUser());
    }
}
