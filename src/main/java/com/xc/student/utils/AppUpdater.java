package com.xc.student.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Downloads a new version's APK with Android's DownloadManager (progress in the notification
 * bar) and opens the package installer on it once the download has finished. Idle means no
 * download of this updater is running.
 */
public class AppUpdater {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final DownloadManager downloadManager;
    /**
     * -1 means nothing has been queued yet.
     */
    private long downloadId = -1;
    private boolean idle = true;
    private boolean receiverRegistered = false;

    /**
     * This hears every completed download on the device, so only the broadcast for downloadId
     * counts.
     */
    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                onFinished();
            }
        }
    };

    public AppUpdater(Context context) {
        // The application context outlives any screen, and the receiver is registered and
        // unregistered on this same context.
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Queues the APK at url into the app's download folder; title and description show in the notification. */
    public void download(String url, String title, String description) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        // Names without .apk are saved as update.apk; a url ending in /download?v=3 has the last
        // segment "download".
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This is an app-specific external folder, so no storage permission is needed to write
        // there.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // A second call replaces downloadId, so the earlier download's completion is ignored.
        downloadId = downloadManager.enqueue(request);
        idle = false;
        register();
    }

    /**
     * Lets a caller mark the updater busy or free without a download changing state.
     */
    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public boolean isIdle() {
        return idle;
    }

    /** Back on screen: a download that ended meanwhile is handled now, a running one is followed again. */
    public void resume() {
        // Returns when nothing was queued or the download was already handled.
        if (downloadId == -1 || idle) {
            return;
        }
        int status = status();
        // -1 means the download is no longer known to DownloadManager; it is treated like an ended
        // one so idle comes back.
        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED || status == -1) {
            onFinished();
        } else {
            register();
        }
    }

    /** Off screen: stops following the download; it goes on in the DownloadManager. */
    public void pause() {
        unregister();
    }

    private void onFinished() {
        // Unregistered first, so a second broadcast for the same id does not reach this again.
        unregister();
        idle = true;
        // A failed or vanished download ends quietly: idle again, and no installer is opened.
        if (status() != DownloadManager.STATUS_SUCCESSFUL) {
            return;
        }
        Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, APK_TYPE);
        // NEW_TASK is needed because context is the application one. The read grant lets the
        // installer open the content uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    private int status() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            // An empty cursor means the id is unknown and reads as -1, the same as a missing
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            cursor.close();
        }
    }

    private void register() {
        // The flag avoids a double registration, and an unregister of a receiver never registered,
        // which throws.
        if (!receiverRegistered) {
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    private void unregister() {
        if (receiverRegistered) {
            context.unregisterReceiver(completeReceiver);
            receiverRegistered = false;
        }
    }
}
