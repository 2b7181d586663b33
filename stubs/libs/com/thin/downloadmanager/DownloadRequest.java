// Stand-in for ThinDownloadManager's com.thin.downloadmanager.DownloadRequest (not served here):
// the URI to fetch, its headers, the destination file and the listener told of the outcome.
package com.thin.downloadmanager;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequest {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    final Uri uri;
    final Map<String, String> customHeaders = new LinkedHashMap<>();
    DefaultRetryPolicy retryPolicy;
    Uri destinationURI;
    /**
     * Kept but never read by this stub's manager; ThinDownloadManager uses it to order its queue.
     */
    Priority priority = Priority.NORMAL;
    Object downloadContext;
    DownloadStatusListener downloadListener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest addCustomHeader(String key, String value) {
        customHeaders.put(key, value);
        return this;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        this.destinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }
}
