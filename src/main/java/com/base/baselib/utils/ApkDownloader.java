package com.base.baselib.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an installer through the system's download manager, which shows the progress and,
 * when done, a notification that opens the package installer.
 */
public class ApkDownloader {

    /** Whether the download was started; the notification shows the system's download icon, not iconRes. */
    public static boolean download(Context context, String title, int iconRes, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null || !url.startsWith("http")) {
            return false;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(title)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                            Uri.parse(url).getLastPathSegment());
            manager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
