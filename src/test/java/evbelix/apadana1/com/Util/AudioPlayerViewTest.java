/*
 * Exercises the audio player on the similar-posts screen: playing, pausing, resuming, seeking,
 * closing, playing to the end and again, and an unreadable source. Before each test Robolectric's
 * media player is told that one sound link lasts 30 seconds and that another throws on load. The
 * tests rely on post 3 using the first link and post 7 the second. Playback position follows
 * virtual time, so each check advances the main looper by a known amount and reads the time label.
 */
package evbelix.apadana1.com.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest.text;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

public class AudioPlayerViewTest extends AppTest {

    @Before
    public void registerServedAudio() {
        // Duration 30000 ms with 0 ms preparation delay; the "0:30" total-duration label checked
        // below comes from this value.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/admin/media/sound-1.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Loading this source throws IOException, which surfaces as the error toast checked in the
        // last test.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://media.example/admin/media/sound-2.mp3"),
                new IOException("unreachable"));
    }

    private static void play(long millis) {
        // Advancing the main looper by millis advances a playing ShadowMediaPlayer's position by
        // the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void soundPostPlaysPausesSeeksAndCloses() {
        similarVideoActivity activity = SimilarVideoActivityTest.open(3, AppConstants.SIMILAR_VOICE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinSoundPlay).getVisibility());
        AudioPlayerView player = activity.findViewById(R.id.audioPlayerView);

        activity.findViewById(R.id.postSoundLinkTextView).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());
        // The total duration appears only after preparation finishes, so waiting for it means
        // playback has begun.
        waitUntil(() -> text(player, R.id.totalDurationTextView).equals("0:30"));
        play(2500);
        // 2500 ms of playback shows 0:02 because the label shows whole seconds only.
        assertEquals("0:02", text(player, R.id.currentTimeTextView));
        // tapping the link again keeps it playing
        activity.findViewById(R.id.postSoundLinkTextView).performClick();
        play(1000);
        // The second tap did not restart playback: 2.5 s plus 1 s is 3.5 s, which shows as 0:03.
        assertEquals("0:03", text(player, R.id.currentTimeTextView));

        player.findViewById(R.id.playPauseButton).performClick();
        play(3000);
        // While paused, three more seconds leave the label at 0:03; the next tap resumes playback.
        assertEquals("0:03", text(player, R.id.currentTimeTextView));
        player.findViewById(R.id.playPauseButton).performClick();

        SeekBar seekBar = player.findViewById(R.id.seekbar);
        // Tapping the horizontal middle of the seek bar aims at half of 30 s, which is 15 s; the
        // accepted range of 14 to 17 allows for the bar's padding and the 1.5 s played after the
        // seek.
        float x = seekBar.getWidth() / 2f, y = seekBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        play(1500);
        // Takes the seconds part of the "m:ss" label.
        int seconds = Integer.parseInt(text(player, R.id.currentTimeTextView).split(":")[1]);
        assertTrue("after seek: " + seconds, seconds >= 14 && seconds <= 17);

        player.findViewById(R.id.closeImageView).performClick();
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void playbackToTheEndHidesPlayerAndPlaysAgain() {
        similarVideoActivity activity = SimilarVideoActivityTest.open(3, AppConstants.SIMILAR_VOICE);
        AudioPlayerView player = activity.findViewById(R.id.audioPlayerView);
        activity.findViewById(R.id.postPlaySoundImageView).performClick();
        waitUntil(() -> text(player, R.id.totalDurationTextView).equals("0:30"));
        // 31000 ms runs past the 30 s end, so completion fires and the player hides.
        play(31000);
        assertEquals(View.GONE, player.getVisibility());
        // the released player ignores a late tap on its button
        player.findViewById(R.id.playPauseButton).performClick();

        // Playing again starts from the beginning: 1.5 s after preparation shows 0:01.
        activity.findViewById(R.id.postPlaySoundImageView).performClick();
        waitUntil(() -> text(player, R.id.totalDurationTextView).equals("0:30"));
        play(1500);
        assertEquals("0:01", text(player, R.id.currentTimeTextView));
    }

    @Test
    public void unreadableSourceShowsError() {
        similarVideoActivity activity = SimilarVideoActivityTest.open(7, AppConstants.SIMILAR_VOICE);
        activity.findViewById(R.id.postSoundLinkTextView).performClick();
        // One idle is enough because the error toast is posted without any wait for playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("خطا در پخش فایل صوتی", ShadowToast.getTextOfLatestToast());
    }
}
