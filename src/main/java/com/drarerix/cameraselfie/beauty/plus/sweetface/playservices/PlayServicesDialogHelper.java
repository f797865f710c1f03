/*
 * Decides when to show the Play Services error dialog, using state kept in PrivacyPrefs. The first
 * eligible call shows the dialog and clears the first-time flag, and the dialog's dismiss listener
 * stores the first close time. A later call made after the interval shows the dialog again and
 * clears the show flag, which ends further attempts.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.playservices;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meitu.library.util.net.NetworkUtil;

public class PlayServicesDialogHelper {
    // Minutes that must pass after the first dismissal before the dialog is shown again
    private static final int SHOW_INTERVAL_MINUTES = 7200;

    public static void checkAndShowDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        if (NetworkUtil.checkNetwork(activity) != 1) {
            return;
        }
        boolean needShow = PrivacyPrefs.isNeedShowDialog(activity);
        if (!needShow) {
            return;
        }
        boolean isFirst = PrivacyPrefs.isFirstTime(activity);
        if (isFirst) {
            showErrorDialog(activity);
            PrivacyPrefs.setFirstTime(activity, false);
        } else {
            long currentTime = System.currentTimeMillis();
            long cancelTime = PrivacyPrefs.getFirstCancelTime(activity);
            if (cancelTime != 0L) {
                // Example: a dismissal 7200 minutes (5 days) ago gives minutesDiff 7200, so the
                // dialog shows. A clock set earlier than the cancel time gives a negative value,
                // so nothing shows.
                int minutesDiff = (int) ((currentTime - cancelTime) / 1000L / 60L);
                if (minutesDiff >= SHOW_INTERVAL_MINUTES) {
                    showErrorDialog(activity);
                    PrivacyPrefs.setNeedShowDialog(activity, false);
                }
            }
        }
    }

    private static void showErrorDialog(Activity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // For any other availability result no dialog is built, so no dismiss time is recorded and
        // the timed repeat in checkAndShowDialog never fires.
        if (resultCode == 2) {
            try {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 10);
                dialog.setOnDismissListener(new ErrorDialogDismissListener(activity));
                dialog.show();
            } catch (Exception e) {
            }
        }
    }
}
