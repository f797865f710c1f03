/*
 * Dismiss listener that records in the privacy preferences the time the dialog was first
 * dismissed; later dismissals leave that stored time unchanged.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.playservices;

import android.app.Activity;
import android.content.DialogInterface;

final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity activity;

    ErrorDialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        long cancelTime = PrivacyPrefs.getFirstCancelTime(this.activity);
        // Zero is the stored default and means no dismissal has been recorded yet.
        if (cancelTime == 0L) {
            long currentTime = System.currentTimeMillis();
            PrivacyPrefs.setFirstCancelTime(this.activity, currentTime);
        }
    }
}
