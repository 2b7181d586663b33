/*
 * Starts the full-text post screen through its static start helper, checks that the text passed in
 * is shown, and checks that the close button finishes the screen.
 */
package evbelix.apadana1.com.ui.MorePost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest.text;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;

public class morePostActivityTest extends AppTest {

    @Test
    public void fullTextScreenShowsTextAndCloses() {
        Activity from = Robolectric.setupActivity(Activity.class);
        morePostActivity.start(from, "متن کامل مطلب");
        // The intent queued on the bare activity is replayed to build the screen, so the extra
        // reaches it as it would on a device.
        morePostActivity activity = Robolectric.buildActivity(morePostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("متن کامل مطلب", text(activity.getWindow().getDecorView(), R.id.postTextView));
        activity.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.isFinishing());
    }
}
