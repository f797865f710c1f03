/*
 * Starts a download through the system DownloadManager into the public Downloads folder, with a
 * notification that stays once it completes. When a receiver is passed in, it gets the download's
 * id and is registered on the application context for completion broadcasts. On each broadcast for
 * that id, the receiver unregisters itself and, if the manager has a file for it, starts a view
 * intent for it as an Android package. The receiver's id field is the only state the two parts
 * share, and it must be set before registration.
 */
package com.drarerix.came.util.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads a file into the public Downloads folder through the system DownloadManager.
 */
public class FileDownloader {

    /**
     * When a receiver is given, it is registered for the end of this download.
     */
    public static void download(Context context, String url, String fileName, DownloadInStallBroadcastReceiver receiver) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id that enqueue returns is the only link between this request and the completion
        // broadcasts that arrive later.
        long id = manager.enqueue(request);
        if (receiver != null) {
            // The id is set before the receiver is registered, so the first broadcast it can
            // receive is already compared with this download.
            receiver.downloadId = id;
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registering on the application context lets the receiver outlive the screen that
            // started the download.
            Context app = context.getApplicationContext();
            // From API 33 the export flag is passed explicitly. The completion broadcast is sent
            // by the download service rather than by this app, so the receiver is registered as
            // exported.
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                app.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Opens the installer for the downloaded package once its download has finished, then
     * unregisters itself.
     */
    public static class DownloadInStallBroadcastReceiver extends BroadcastReceiver {

        /**
         * Stays -1 until download assigns the id of the enqueued request.
         */
        long downloadId = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every download finishing on the device sends this broadcast, so any whose id differs
            // from this receiver's is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Unregistering first means the receiver handles only one matching completion.
            context.unregisterReceiver(this);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The manager gives null here when it has no file for this id, and then nothing is
            // started.
            Uri uri = manager.getUriForDownloadedFile(downloadId);
            if (uri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // A new task is needed because a receiver's context is not an Activity. The read
                // grant lets the installer open the download's content uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    }
}
