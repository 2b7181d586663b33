/*
 * Checks the download and share actions of the similar-posts menu against a temporary external
 * storage. Before each test the same temp directory is installed as external storage, its Evbelix
 * folder is emptied, and DownloadUtils is pointed at that folder. The tests cover a video download
 * that completes, opens and is refused a second time; sharing, plus the permission request when
 * storage is not granted; and a cancelled image download followed by a completed one that is not
 * opened. Menu item 0 is share and item 1 is download.
 */
package evbelix.apadana1.com.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest.text;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppConstants;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.ui.similarVideo.SimilarVideoActivityTest;
import evbelix.apadana1.com.ui.similarVideo.similarVideoActivity;

public class DownloadUtilsTest extends AppTest {

    private static Path storage;

    /** One external storage for the run, as on a device (FileProvider caches its roots); emptied. */
    @Before
    public void emptyDeviceStorage() throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("external-storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        File folder = new File(storage.toFile(), "Evbelix");
        File[] files = folder.listFiles();
        // Only files directly inside the folder are deleted; when the folder does not exist yet,
        // listFiles returns null and the loop is skipped.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        // DownloadUtils writes into whatever downloadDir holds, so it is set to this folder before
        // every test.
        DownloadUtils.downloadDir = folder;
    }

    private static void grantStorage() {
        // Granting the permission on the application's shadow makes permission checks pass; tests
        // that skip this step see the app request the permission instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Sends the next fetch to a port that answers only when released: the download keeps running. */
    private static CountDownLatch holdNextDownload() throws IOException {
        // Listens on loopback with a backlog of 1. The thread accepts one connection, waits for
        // the latch, sends a 4-byte response, and closes both sockets through try-with-resources.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        CountDownLatch release = new CountDownLatch(1);
        Thread answer = new Thread(() -> {
            try (ServerSocket s = socket; Socket connection = s.accept()) {
                release.await();
                connection.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 4\r\n\r\ndata".getBytes(StandardCharsets.US_ASCII));
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a connection that is never released does not keep the JVM alive.
        answer.setDaemon(true);
        answer.start();
        // Because AppTest routes HTTP through the proxy port, changing it sends the next request
        // here; the caller must restore the old value, as the cancel test does.
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        return release;
    }

    @Test
    public void videoDownloadsIntoFolderOpensAndIsNotFetchedTwice() {
        // a target under 29 lets the downloads write to external storage as they do
        assertEquals(28, RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion);
        grantStorage();
        similarVideoActivity activity = SimilarVideoActivityTest.open(4, AppConstants.SIMILAR_VIDEO);
        SimilarVideoActivityTest.chooseFromMenu(activity, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog closes once the download ends; its progress label then reads 100%.
        waitUntil(() -> !dialog.isShowing());
        assertEquals("100%", text(dialog.getWindow().getDecorView(), R.id.TDownload));
        assertEquals("با موفقیت دانلود شد.", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStorageDirectory(), "Evbelix/ویدیو: برنامه‌ریزی هفتگی.mp4");
        // The expected file name and its size of 1024 bytes come from the served video post.
        assertEquals(1024, file.length());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The open intent carries a content URI from the app's FileProvider authority rather than
        // a plain file path.
        assertEquals("evbelix.apadana1.com.provider", open.getData().getAuthority());

        SimilarVideoActivityTest.chooseFromMenu(activity, 1);
        assertEquals("شما قبلا این فایل را دانلود کرده اید.", ShadowToast.getTextOfLatestToast());
        // The second attempt finds the existing file: it shows a toast, and no new dialog appears
        // because the latest dialog is still the same instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuSharesPostAndWithoutStoragePermissionAsksForItInsteadOfDownloading() {
        similarVideoActivity activity = SimilarVideoActivityTest.open(3, AppConstants.SIMILAR_VOICE);
        SimilarVideoActivityTest.chooseFromMenu(activity, 0);
        // The chooser wraps the send intent in EXTRA_INTENT; the shared text begins with the post
        // title followed by two newlines.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("پادکست انگیزشی: شروع دوباره\n\n"));

        SimilarVideoActivityTest.chooseFromMenu(activity, 1);
        // Without the permission no progress dialog opens, and the first requested permission is
        // write storage.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void cancelledDownloadLeavesNoFileAndFinishedImageIsNotOpened() throws IOException {
        grantStorage();
        similarVideoActivity activity = SimilarVideoActivityTest.open(2, AppConstants.SIMILAR_IMAGE);
        ImageView image = activity.findViewById(R.id.VideoImage);
        // Waits for the image to reach the view, advancing 100 ms of virtual time each round so
        // delayed work runs.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
        // Saved so the proxy port can be restored after the held download.
        String port = System.getProperty("http.proxyPort");
        CountDownLatch release = holdNextDownload();
        SimilarVideoActivityTest.chooseFromMenu(activity, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the dialog cancels the download while the socket is still holding back data;
        // releasing the latch afterwards only lets the thread finish.
        dialog.findViewById(R.id.closeImageView).performClick();
        release.countDown();
        // Restored at once so that the next fetch reaches the normal server again.
        System.setProperty("http.proxyPort", port);
        assertFalse(dialog.isShowing());
        waitUntil(() -> "دانلود لغو شد.".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(Environment.getExternalStorageDirectory(), "Evbelix/جدول زمانی کنکور.jpg");
        // A cancelled download leaves no partial file behind.
        assertFalse(file.exists());

        // the image comes from the posts' base address and its image path
        SimilarVideoActivityTest.chooseFromMenu(activity, 1);
        waitUntil(() -> "با موفقیت دانلود شد.".equals(ShadowToast.getTextOfLatestToast()));
        // 796 bytes is the served image's size; a finished image is saved but not opened, so no
        // activity is started.
        assertEquals(796, file.length());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
