/*
 * Drives the post comments screen against the stub server: listing and adding comments, showing
 * and answering replies, sending without a valid session, and a post id the server lacks. Static
 * helpers open the screen for a post, wait for its list and type-and-send a message. Results are
 * read back through ApiRepository as well as checked on screen. The tall qualifier gives the list
 * room to lay out every row that listOf counts.
 */
package evbelix.apadana1.com.ui.AllComment;

import static evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.Model.Model_Comment;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.EnterPhoneNumber.EnterPhoneNumber;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;

@Config(qualifiers = "w400dp-h1600dp")
public class AllCommentActivityTest extends AppTest {

    /**
     * CommentID is always passed as 0 next to the post id, and setup takes the activity through
     * create, start and resume.
     */
    static AllCommentActivity open(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class)
                .putExtra("PostID", postId).putExtra("CommentID", 0);
        return Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
    }

    /**
     * Waits for an adapter and for exactly the expected number of laid-out rows, so a later
     * getChildAt index refers to a bound row; callers must pass the exact count the server
     * returns.
     */
    static RecyclerView listOf(AllCommentActivity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.ResAllComment);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    /**
     * Nothing waits here, so each caller waits for the toast or the started activity that shows
     * the send finished.
     */
    static void send(AllCommentActivity screen, String comment) {
        ((EditText) screen.findViewById(R.id.TAddComment)).setText(comment);
        screen.findViewById(R.id.TSend).performClick();
    }

    @Test
    public void listsCommentsAndAddsOne() {
        SignInTest.signIn("09120000002");
        AllCommentActivity screen = open(3);
        RecyclerView list = listOf(screen, 1);
        assertEquals("پادکست انگیزشی: شروع دوباره", text(screen, R.id.postTitleTextView));
        assertEquals("10 ساعت پیش", text(screen, R.id.postTimeTextView));
        assertEquals("مریم احمدی", text(list.getChildAt(0), R.id.NameOne));
        assertEquals("پادکست عالی بود.", text(list.getChildAt(0), R.id.CommentOne));

        send(screen, "سپاس از مطلب");
        // The toast is the only sign the post request finished, so the test waits for it before
        // checking that the input was cleared.
        waitUntil(() -> "کامنت شما بزودی ثبت می گردد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.TAddComment));
        // Reading the post back shows the new comment stored after the one existing comment, at
        // index 1.
        List<Model_Comment> comments = SignInTest.repo().fetchPost(3).blockingFirst().body().getListComment();
        assertEquals("سپاس از مطلب", comments.get(1).getComment());
    }

    @Test
    public void showsRepliesAndRepliesToAComment() {
        SignInTest.signIn("09120000003");
        AllCommentActivity screen = open(1);
        RecyclerView list = listOf(screen, 3);
        View second = list.getChildAt(1);
        assertEquals("مشاهده تمام پاسخها (2)", text(second, R.id.AllReply));
        // The second row's comment has two replies; tapping its toggle loads them into the nested
        // list, which the wait counts.
        second.findViewById(R.id.RelShowReplys).performClick();
        RecyclerView replies = second.findViewById(R.id.RecReplys);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 2);
        // the row's holder, rebound to a comment with no replies as when it is recycled, shows none
        list.getAdapter().bindViewHolder(list.getChildViewHolder(second), 0);
        assertEquals(View.GONE, replies.getVisibility());
        // Binding position 1 again puts the row back on its own comment for the steps that follow.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(second), 1);

        // Tapping reply on the first row shows a header naming that comment's author; the send
        // then goes out as a reply to comment 1, read back through fetchReplies, and the header
        // hides again.
        list.getChildAt(0).findViewById(R.id.Reply).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LinReplysTitle).getVisibility());
        assertEquals("پاسخ دادن به علی رضایی", text(screen, R.id.TextReplys));
        send(screen, "من هم موافقم");
        waitUntil(() -> "پاسخ شما بزودی ثبت می گردد.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.LinReplysTitle).getVisibility());
        List<Model_Comment> answers = SignInTest.repo().fetchReplies(1).blockingFirst().body();
        assertEquals("من هم موافقم", answers.get(0).getComment());
    }

    @Test
    public void withoutAValidSessionSendingLeadsToSignIn() {
        // With no sign-in, sending shows the sign-in toast at once and starts the phone-number
        // screen.
        AllCommentActivity screen = open(2);
        listOf(screen, 1);
        send(screen, "نظر من");
        assertEquals("ابتدا باید وارد حساب کاربری خود شوید.", ShadowToast.getTextOfLatestToast());
        SignInTest.next(screen, EnterPhoneNumber.class);

        SignInTest.signIn("09120000001");
        // A stored but expired token gets as far as the server, and its refusal also leads to
        // sign-in and removes the cached user.
        SignInTest.expire();
        AllCommentActivity again = open(2);
        listOf(again, 1);
        send(again, "نظر من");
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        SignInTest.next(again, EnterPhoneNumber.class);
        assertFalse(new UserCache().hasUser());
    }

    @Test
    public void missingPostShowsLoadError() {
        AllCommentActivity screen = open(999);
        waitUntil(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("خطا در ارتباط", ShadowToast.getTextOfLatestToast());
    }
}
