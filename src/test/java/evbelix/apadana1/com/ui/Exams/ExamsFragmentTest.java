/*
 * Walks the exams section: the category tab, a field button that reveals sub-major buttons, and a
 * sub-major that starts showExamsActivity with its exam list. Storage is emptied before each test.
 * The download test grants write permission, saves a PDF into the Evbelix folder and opens it with
 * a view intent. It then reopens the file without downloading again and covers a device with no
 * PDF viewer. The other tests cover a field with no sub-majors and a sub-major with no exams.
 */
package evbelix.apadana1.com.ui.Exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest.text;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.Util.DownloadUtilsTest;
import evbelix.apadana1.com.ui.main.MainActivity;
import evbelix.apadana1.com.ui.showExams.showExamsActivity;

public class ExamsFragmentTest extends AppTest {

    @Before
    public void emptyDeviceStorage() throws IOException {
        // Clearing storage first keeps a file left by one test from turning another test's
        // download into the already-downloaded case.
        new DownloadUtilsTest().emptyDeviceStorage();
    }

    /** Opens exams from the category tab and taps a field until its sub-majors show. */
    private static MainActivity openField(int fieldButton) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Exams).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View subMajors = main.findViewById(R.id.majorTypeScrollView);
        // The click and the idle sit inside the condition, so the field button is tapped again on
        // every check until the sub-major row shows.
        waitUntil(() -> {
            main.findViewById(fieldButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return subMajors.getVisibility() == View.VISIBLE;
        });
        return main;
    }

    private static showExamsActivity openExams(MainActivity main, int subMajorButton) {
        main.findViewById(subMajorButton).performClick();
        // The sub-major tap only queues an intent on main, and the exams activity is built from it
        // here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(showExamsActivity.class, intent).setup().get();
    }

    @Test
    public void fieldThenSubMajorListsExamsAndDownloadsPdf() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        showExamsActivity exams = openExams(openField(R.id.RelRiazi), R.id.RelNezamJadid);
        assertEquals("مهندسی کامپیوتر", text(exams.getWindow().getDecorView(), R.id.toolbarTitle));
        RecyclerView list = exams.findViewById(R.id.RecExams);
        // The wait also covers the second row's size label; 587 B matches the length of the saved
        // file checked below.
        waitUntil(() -> list.getChildCount() == 2 && text(list.getChildAt(1), R.id.Size).equals("587 B"));
        assertEquals("کنکور سراسری ریاضی ۱۴۰۱", text(list.getChildAt(0), R.id.Title));

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog closing marks the end of the download.
        waitUntil(() -> !dialog.isShowing());
        assertEquals(587, new File(Environment.getExternalStorageDirectory(), "Evbelix/کنکور سراسری ریاضی ۱۴۰۱.pdf").length());
        Intent open = shadowOf(exams).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());

        // A second tap finds the file already saved and opens it again with the same URI.
        list.getChildAt(0).performClick();
        assertEquals("شما قبلا این فایل را دانلود کرده اید.", ShadowToast.getTextOfLatestToast());
        assertEquals(open.getData(), shadowOf(exams).getNextStartedActivity().getData());

        // with no app that views PDFs, the file is not opened and the screen stays
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an activity nothing handles fails, so the second
        // download gets only the success toast and no started intent.
        list.getChildAt(1).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        waitUntil(() -> !second.isShowing());
        assertEquals("با موفقیت دانلود شد.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exams).getNextStartedActivity());
    }

    @Test
    public void fieldWithoutSubMajorsOpensNothing() {
        MainActivity main = openField(R.id.RelOmomi);
        main.findViewById(R.id.RelNezamGhadim).performClick();
        main.findViewById(R.id.RelNezamJadid).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void subMajorWithoutExamsShowsEmptyAndBackReturnsToFields() {
        MainActivity main = openField(R.id.RelTajrobi);
        showExamsActivity exams = openExams(main, R.id.RelNezamGhadim);
        assertEquals("داروسازی", text(exams.getWindow().getDecorView(), R.id.toolbarTitle));
        waitUntil(() -> exams.findViewById(R.id.emptyMessageTextView).getVisibility() == View.VISIBLE);

        // Back on main returns from the sub-major row to the field list.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.majorScrollView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.majorTypeScrollView).getVisibility());
    }
}

