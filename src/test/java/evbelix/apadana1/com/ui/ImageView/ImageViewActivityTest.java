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
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.MorePost.morePostActivity;

public class ImageViewActivityTest extends AppTest {

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** A two-finger gesture from the first pair of points to the second. */
    private static void pinch(ImageView view, float[] from, float[] to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 1, ids, from));
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, from));
        float[] start = new float[4];
        for (int i = 0; i < 4; i++) {
            start[i] = from[i] + (to[i] - from[i]) / 10;
        }
        // the first move starts the scale gesture, the second one scales
        view.dispatchTouchEvent(event(t + 30, MotionEvent.ACTION_MOVE, 2, ids, start));
        view.dispatchTouchEvent(event(t + 60, MotionEvent.ACTION_MOVE, 2, ids, to));
        view.dispatchTouchEvent(event(t + 100, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, to));
        view.dispatchTouchEvent(event(t + 100, MotionEvent.ACTION_UP, 1, ids, to));
    }

    private static MotionEvent event(long t, int action, int count, MotionEvent.PointerProperties[] ids, float[] xy) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(t, t, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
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
        float fit = scale(image);

        pinch(image, new float[]{60, 100, 260, 400}, new float[]{110, 175, 210, 325});
        assertEquals(fit, scale(image), 0.001f);
        pinch(image, new float[]{60, 100, 260, 400}, new float[]{-400, -600, 720, 1100});
        assertEquals(3 * fit, scale(image), 0.001f);

        activity.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullTextScreenShowsTextAndCloses() {
        Activity from = Robolectric.setupActivity(Activity.class);
        morePostActivity.start(from, "متن کامل مطلب");
        morePostActivity activity = Robolectric.buildActivity(morePostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("متن کامل مطلب", ((TextView) activity.findViewById(R.id.postTextView)).getText().toString());
        activity.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.isFinishing());
    }
}
