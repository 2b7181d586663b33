package evbelix.apadana1.com.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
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

    /** Opens the player from a video post's play button. */
    private static VideoActivity openFromPost() {
        similarVideoActivity post = SimilarVideoActivityTest.open(4, AppConstants.SIMILAR_VIDEO);
        post.findViewById(R.id.fabVideoPlay).performClick();
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
    }

    @Test
    public void playsVideoLinkWithItsTitle() {
        VideoActivity activity = openFromPost();
        assertEquals("ویدیو: برنامه‌ریزی هفتگی", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals("http://media.example/admin/media/video-1.mp4", video.getVideoURIString());

        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playbackErrorShowsMessage() {
        VideoActivity activity = openFromPost();
        shadowOf((VideoView) activity.findViewById(R.id.videoView)).getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("خطا در پخش ویدیو", ShadowToast.getTextOfLatestToast());
    }
}
