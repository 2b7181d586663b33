// Stand-in for ThinDownloadManager's com.thin.downloadmanager.DefaultRetryPolicy (not served
// here): the request keeps it; the stand-in makes one attempt per download.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
}
