/*
 * Checks three shared formatting rules against exact expected strings: the share text for text,
 * sound and video posts; TimeAgo's relative labels; and DownloadUtils.formatSize's size labels.
 * Posts are fetched synchronously from the local server through SignInTest's repository.
 */
package evbelix.apadana1.com.Util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.Model.Post;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;

public class SharedRulesTest extends AppTest {

    /**
     * Fixed suffix that every shared text ends with, placed after three newlines.
     */
    private static final String STORE = "\n\n\nبرای دانلود اپلیکیشن مشاوریار از طریق لینک زیر میتوانید اقدام به دانلود کنید!"
            + "\nhttps://cafebazaar.ir/app/apadana1.com.evbelix";

    private static Post post(int id) {
        // blockingFirst waits for the repository's first emission, so the post body is available
        // without pumping any looper.
        return SignInTest.repo().fetchPost(id).blockingFirst().body();
    }

    private static String shared(Activity activity, Post post) {
        ShareUtils.sharePost(activity, post);
        // sharePost starts a chooser; the send intent inside it carries the type, the subject and
        // the text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(post.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareTextOfEachPostType() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Post text = post(1), sound = post(3), video = post(4);
        // A text post gives its title, two newlines, its body and an ellipsis before the suffix;
        // sound and video posts add two newlines and a labelled media link before the suffix.
        assertEquals(text.getTitle() + "\n\n" + text.getText() + "..." + STORE, shared(activity, text));
        assertEquals(sound.getTitle() + "\n\n" + sound.getText() + "...\n\n"
                + "لینک فایل صوتی: \nhttp://media.example/admin/media/sound-1.mp3" + STORE, shared(activity, sound));
        assertEquals(video.getTitle() + "\n\n" + video.getText() + "...\n\n"
                + "لینک فایل ویدیویی: \nhttp://media.example/admin/media/video-1.mp4" + STORE, shared(activity, video));
    }

    @Test
    public void timeAgoShowsTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        assertEquals("1 دقیقه پیش", TimeAgo.timeAgo(now - 30_000));
        // A time one hour in the future still shows the minimum of 1 minute, just as 30 s in the
        // past does.
        assertEquals("1 دقیقه پیش", TimeAgo.timeAgo(now + 3_600_000));
        // Labels floor to whole units: 5 min 1 s gives 5 minutes, 90 minutes gives 1 hour, and 3
        // days 2 hours gives 3 days; 400 days stays in days.
        assertEquals("5 دقیقه پیش", TimeAgo.timeAgo(now - 5 * 60_000 - 1000));
        assertEquals("1 ساعت پیش", TimeAgo.timeAgo(now - 90 * 60_000));
        assertEquals("3 روز پیش", TimeAgo.timeAgo(now - 3 * 86_400_000L - 7_200_000));
        assertEquals("400 روز پیش", TimeAgo.timeAgo(now - 400 * 86_400_000L));
    }

    @Test
    public void fileSizesUseWholeMegabytesKilobytesOrBytes() {
        // 5 MiB plus 1 byte shows 5 MB, 1,572,864 (1.5 MiB) floors to 1 MB, and 2048 is 2 KB;
        // exactly 1024 stays in bytes, so kilobytes start above 1024.
        assertEquals("5 MB", DownloadUtils.formatSize(5_242_880 + 1));
        assertEquals("1 MB", DownloadUtils.formatSize(1_572_864));
        assertEquals("2 KB", DownloadUtils.formatSize(2048));
        assertEquals("1024 B", DownloadUtils.formatSize(1024));
        assertEquals("0 B ", DownloadUtils.formatSize(-1));
    }
}
