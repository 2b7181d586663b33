/*
 * Builds download requests that save pdf, video, audio and image files into one folder on external
 * storage, plus the helpers around them: a storage permission check, a remote size lookup, a size
 * formatter, an existence check and a file opener. Each download method maps a name to
 * folder/name.ext and attaches a listener that drives the caller's progress bar and percent text
 * and dismisses the caller's dialog on success or failure. The request is returned unstarted. The
 * pdf and video listeners pass the saved file to openFile, and fileExists looks at the same paths
 * the video, audio and image requests write.
 */
package evbelix.apadana1.com.Util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    /**
     * Shared by every download method and by fileExists, and reached by openFile through the
     * destination Uri. It sits directly under the external storage root, so writes there rely on
     * the storage permission that checkStoragePermission asks for.
     */
    public static File downloadDir = new File(Environment.getExternalStorageDirectory(), "Evbelix");

    public static DownloadRequest downloadPdf(final Activity activity,String url,
                                  final String name,
                                  final Dialog waitDialog,
                                  final ProgressBar progressBar,
                                  final TextView percentTxt) {
        Uri downloadUri = Uri.parse(url);
        // The destination is the folder, "/", the name and ".pdf"; for example, name "a1" gives
        // "<folder>/a1.pdf". openFile reads it back through getPath.
        final Uri destinationUri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".pdf"));

        // Nothing here submits the request, so the transfer only begins once the caller adds the
        // returned request to a download manager. Every request sends the same Auth-Token header,
        // uses the default retry policy and runs at high priority.
        return new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(activity)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // The dialog is closed first on both completion and failure, so the
                        // caller's wait UI goes away however the download ends.
                        waitDialog.dismiss();
                        // The saved pdf is opened at once through openFile, which chooses how to
                        // launch a viewer by API level.
                        openFile(activity,destinationUri);
                        Toast.makeText(activity, "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // errorCode and errorMessage are not used; the user sees only a toast.
                        waitDialog.dismiss();
                        Toast.makeText(activity, "دانلود لغو شد." , Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progressPercent) {
                        // progressPercent is written straight to the bar, which matches the bar's
                        // default maximum of 100; totalBytes and downloadedBytes are not used.
                        progressBar.setProgress(progressPercent);
                        percentTxt.setText(progressPercent + "%");
                    }
                });

    }

    /**
     * Below API 23 the permission is granted at install, so the result is true. From 23 on, a
     * missing grant opens the system prompt and returns false right away. The user's answer
     * arrives later in the activity's onRequestPermissionsResult under request code 1, so a caller
     * that wants to continue has to do it from there.
     */
    public static boolean checkStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;

            } else {

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            }
        }
        else {
            return true;
        }
    }

    /**
     * Integer division rounds down: 1500 gives 1 KB, and 5000000 / 1048576 gives 4 MB. The
     * thresholds are strict, so exactly 1024 prints 1024 B and exactly 1048576 prints 1024 KB.
     */
    public static String formatSize(int bytes) {

        String suffix;

        if (bytes > 1024*1024) {
            bytes = bytes / (1024*1024);
            suffix = " MB";

        }
        else if (bytes > 1024) {
            bytes = bytes / (1024);
            suffix = " KB";
        }
        else if (bytes < 0) {
            // Only negatives get here, such as the -1 that loadFileSize passes on when no length
            // is known. This case returns with a trailing space, while 0 prints as 0 B through the
            // last branch.
            return "0 B ";
        }
        else {
            suffix = " B";
        }
        return String.valueOf(bytes) + suffix;
    }

    // True when an mp3, mp4 or jpg with this name is already in the download folder.
    public static boolean fileExists(String name) {
        Uri mp3Uri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".mp3"));
        Uri mp4Uri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".mp4"));
        Uri jpgUri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".jpg"));

        File mp3File = new File(mp3Uri.getPath());
        File mp4File = new File(mp4Uri.getPath());
        File jpgFile = new File(jpgUri.getPath());


        // One match among the three extensions is enough for true.
        return (mp3File.exists() || mp4File.exists() || jpgFile.exists() );

    }

    public static DownloadRequest downloadVideo(final Activity activity,String url,
                                  final String name,
                                  final Dialog waitDialog,
                                  final ProgressBar progressBar,
                                  final TextView percentTxt) {
        Uri downloadUri = Uri.parse(url);
        // Same setup as downloadPdf. The .mp4 extension is what makes openFile pick the video type
        // below API 24.
        final Uri destinationUri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".mp4"));

        return  new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(activity)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        waitDialog.dismiss();
                        openFile(activity,destinationUri);
                        Toast.makeText(activity, "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        waitDialog.dismiss();
                        Toast.makeText(activity, "دانلود لغو شد." , Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progressPercent) {
                        progressBar.setProgress(progressPercent);
                        percentTxt.setText(progressPercent + "%");
                    }
                });

    }

    /**
     * Expects a file Uri such as the download destinations; only its path is read.
     */
    public static void openFile(Activity activity, Uri uri) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, handing a file Uri to another app throws FileUriExposedException. The
            // path is therefore turned into a content Uri through GenericFileProvider under this
            // app's authority, and the read-grant flag lets the viewer open it.
            Uri contentUri = GenericFileProvider.getUriForFile(activity, "evbelix.apadana1.com.provider",
                    new File(uri.getPath()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(contentUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Having no viewer is ignored, as below API 24.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }


        }else {
            try {
                File file = new File(uri.getPath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Below API 24 the type comes from the name: a1.mp4 gives video/mp4, and any other
                // name, .mp3 or .jpg included, gives application/pdf.
                intent.setDataAndType(
                        Uri.fromFile(file),
                        file.getName().endsWith(".mp4") ? "video/mp4" : "application/pdf");

                // The chooser makes the user pick a viewer each time.
                intent = Intent.createChooser(intent, "باز کردن فایل");
                activity.startActivity(intent);

            } catch (ActivityNotFoundException e) {
            }
        }

    }

    /**
     * The request runs on a new thread because network calls on the main thread throw
     * NetworkOnMainThreadException. The result is posted back with runOnUiThread because views may
     * only change on the main thread.
     */
    public static void loadFileSize(final String url, final TextView sizeTxt, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    URL fileUrl = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) fileUrl.openConnection();
                    // Only the Content-Length header is needed, so the connection is closed after
                    // connect without reading the body. getContentLength is -1 when the header is
                    // missing or the length exceeds int range, and formatSize shows that as 0 B.
                    con.connect();
                    final int totalLength = con.getContentLength();
                    con.disconnect();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sizeTxt.setText(formatSize(totalLength));
                        }
                    });

                } catch (IOException e) {
                    // On failure the label keeps whatever text it already had.
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Same setup as downloadPdf with an .mp3 destination. Completion only closes the dialog and
     * shows the toast; the file is not opened.
     */
    public static DownloadRequest downloadAudio(final Activity activity,String url,
                                                               final String name,
                                                               final Dialog waitDialog,
                                                               final ProgressBar progressBar,
                                                               final TextView percentTxt) {
        Uri downloadUri = Uri.parse(url);
        final Uri destinationUri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".mp3"));

        return new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(activity)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        waitDialog.dismiss();
                        Toast.makeText(activity, "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        waitDialog.dismiss();
                        Toast.makeText(activity, "دانلود لغو شد." , Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progressPercent) {
                        progressBar.setProgress(progressPercent);
                        percentTxt.setText(progressPercent + "%");
                    }
                });
    }

    /**
     * Like downloadAudio with a .jpg destination; nothing is opened on completion.
     */
    public static DownloadRequest downloadImage(final Activity activity,String url,
                              final String name,
                              final Dialog waitDialog,
                              final ProgressBar progressBar,
                              final TextView percentTxt) {
        Uri downloadUri = Uri.parse(url);
        final Uri destinationUri = Uri.fromFile(new File(downloadDir.getPath() + "/" + name + ".jpg"));

        return new DownloadRequest(downloadUri)
                .addCustomHeader("Auth-Token", "YourTokenApiKey")
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(activity)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        waitDialog.dismiss();
                        Toast.makeText(activity, "با موفقیت دانلود شد.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        waitDialog.dismiss();
                        Toast.makeText(activity, "دانلود لغو شد." , Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progressPercent) {
                        progressBar.setProgress(progressPercent);
                        percentTxt.setText(progressPercent + "%");
                    }
                });
    }

}
