/*
 * Tests VideoActivity along the real path from a post: it opens video post 4 with
 * SimilarVideoActivityTest.open, taps play and builds the player from the intent the post screen
 * started, so the extras are the ones that screen sets. It then checks the title and the URI given
 * to the VideoView, and fires the player's callbacks to check the spinner, the playback state and
 * the error toast.
 */
package evbelix.apadana1.com.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest.text;

import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

public class VideoActivityTest extends AppTest {

    @Test
    public void playsVideoLinkWithItsTitleAndReportsPlaybackErrors() {
        similarVideoActivity post = SimilarVideoActivityTest.open(4, AppConstants.SIMILAR_VIDEO);
        post.findViewById(R.id.fabVideoPlay).performClick();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        assertEquals("ویدیو: برنامه‌ریزی هفتگی", text(activity.getWindow().getDecorView(), R.id.titleTextView));
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("http://media.example/admin/media/video-1.mp4", video.getVideoURIString());

        // Robolectric plays no media, so the test calls the listeners the activity set on the
        // VideoView itself, passing null where a MediaPlayer would go.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("خطا در پخش ویدیو", ShadowToast.getTextOfLatestToast());
    }
}
