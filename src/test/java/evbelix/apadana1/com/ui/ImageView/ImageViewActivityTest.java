/*
 * Opens the full-screen viewer for a post image, waits for it to load and be fitted, then sends
 * synthetic two-finger gestures. Pinching in must not shrink the image below the fitted scale, and
 * pinching out stops at three times it. scale reads the horizontal scale of the image matrix, and
 * pinch uses event to build the down-to-up sequence of a real gesture.
 */
package evbelix.apadana1.com.ui.ImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;

public class ImageViewActivityTest extends AppTest {

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** A two-finger gesture from the points in from to those in to, moving in two steps. */
    private static void pinch(ImageView view, float[] from, float[] to) {
        // The first move covers a tenth of the distance before jumping to the end points; for the
        // first x, 60 + (110 − 60) / 10 = 65.
        float[] start = new float[4];
        for (int i = 0; i < 4; i++) {
            start[i] = from[i] + (to[i] - from[i]) / 10;
        }
        // Shifting 1 into the pointer-index bits marks the second pointer as the one going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1, from));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, 2, from));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, start));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2, to));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, 2, to));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1, to));
    }

    private static MotionEvent event(int action, int count, float[] xy) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, count, new int[]{0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsPostImageZoomsWithinLimitsAndCloses() {
        Activity from = Robolectric.setupActivity(Activity.class);
        ImageViewActivity.start(from, "image-1.png");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ImageView image = activity.findViewById(R.id.imageView);
        // Picasso hands finished images over in batches, 200 ms apart on the clock.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null && scale(image) != 1f;
        });
        // The fitted scale is the baseline for both limits.
        float fit = scale(image);

        // The fingers go from 200 by 300 apart to 100 by 150 and the scale stays at fit; the next
        // pinch spreads them to 1120 by 1700, far past threefold, and is capped at 3 × fit.
        pinch(image, new float[]{60, 100, 260, 400}, new float[]{110, 175, 210, 325});
        assertEquals(fit, scale(image), 0.001f);
        pinch(image, new float[]{60, 100, 260, 400}, new float[]{-400, -600, 720, 1100});
        assertEquals(3 * fit, scale(image), 0.001f);

        activity.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.isFinishing());
    }
}
