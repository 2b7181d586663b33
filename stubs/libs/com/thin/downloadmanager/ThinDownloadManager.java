// Stand-in for ThinDownloadManager's com.thin.downloadmanager.ThinDownloadManager (not served
// here): each added request is fetched over HTTP (HttpURLConnection, so the JVM's proxy settings
// apply) on its own thread into its destination file; progress, completion and failure go to the
// request's listener on the main thread. A cancelled download stops, its partial file is deleted
// and the listener is told it failed.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class ThinDownloadManager {

    /** errorCode passed to onDownloadFailed when the download was cancelled. */
    private static final int ERROR_CANCELLED = -1;
    /** errorCode passed to onDownloadFailed when reading or writing failed; HTTP errors pass the status. */
    private static final int ERROR_IO = 0;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThinDownloadManager() {
    }

    /** Starts the download and returns its id. */
    public int add(DownloadRequest request) {
        int id = NEXT_ID.getAndIncrement();
        Download download = new Download(id, request);
        downloads.put(id, download);
        // Each request gets its own thread here, with no limit and no ordering by priority;
        // ThinDownloadManager takes requests from a priority queue on a fixed set of dispatcher
        // threads.
        new Thread(download, "ThinDownloadManager-" + id).start();
        return id;
    }

    /** Stops the download with this id; an unknown or finished id is ignored. */
    public void cancel(int id) {
        Download download = downloads.get(id);
        if (download != null) {
            download.cancelled = true;
        }
    }

    private final class Download implements Runnable {
        final int id;
        final DownloadRequest request;
        volatile boolean cancelled;

        Download(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
        }

        @Override
        public void run() {
            File file = new File(request.destinationURI.getPath());
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
                for (Map.Entry<String, String> header : request.customHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    failed(status, "HTTP " + status + " " + connection.getResponseMessage());
                    return;
                }
                long totalBytes = connection.getContentLengthLong();
                File folder = file.getParentFile();
                if (folder != null) {
                    folder.mkdirs();
                }
                long downloadedBytes = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloadedBytes += read;
                        int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long done = downloadedBytes;
                            post(listener -> listener.onProgress(id, totalBytes, done, progress));
                        }
                    }
                }
                if (cancelled) {
                    file.delete();
                    failed(ERROR_CANCELLED, "Download cancelled");
                    return;
                }
                post(listener -> listener.onDownloadComplete(id));
            } catch (IOException e) {
                file.delete();
                failed(cancelled ? ERROR_CANCELLED : ERROR_IO, e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                downloads.remove(id);
            }
        }

        private void failed(int errorCode, String errorMessage) {
            post(listener -> listener.onDownloadFailed(id, errorCode, errorMessage));
        }

        private void post(Consumer<DownloadStatusListener> report) {
            DownloadStatusListener listener = request.downloadListener;
            if (listener != null) {
                mainHandler.post(() -> report.accept(listener));
            }
        }
    }
}
