// Stand-in for ThinDownloadManager's com.thin.downloadmanager.DownloadStatusListener (not served
// here): what a download reports, always on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
