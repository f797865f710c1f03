/*
 * Posts a single reminder notification that opens the app's launch activity when tapped and then
 * clears itself. Every call uses the same notification id, so a new reminder replaces one still
 * shown rather than stacking.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.noticenter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.library.application.BaseApplication;

/**
 * Reminder notifications of the notification center: one that brings the user back to the app's
 * start when tapped.
 */
public final class UtilsNoti {
    private static final String CHANNEL_ID = "reminder";
    private static final int REMINDER_ID = 1;

    private UtilsNoti() {
    }

    public static void sendNotification() {
        Context context = BaseApplication.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8.0 a notification needs a channel. Creating it on every call does not add
        // a second channel, because one with an existing id is not created twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_reminder), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The launch intent of the app's own package, the one the launcher uses, so a tap starts
        // the app as if from its icon.
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_reminder_content))
                .setContentIntent(PendingIntent.getActivity(context, 0, start, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        manager.notify(REMINDER_ID, builder.build());
    }
}
