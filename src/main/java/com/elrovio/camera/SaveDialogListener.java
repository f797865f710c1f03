package com.elrovio.camera;

import android.content.DialogInterface;

/**
 * Closes the video confirm page once the "saved" dialog is closed.
 */
class SaveDialogListener implements DialogInterface.OnDismissListener {

    final ArVideoConfirmActivity activity;

    SaveDialogListener(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
