package com.drarerix.came.beautymain.activity;

import android.content.DialogInterface;

/**
 * Confirming that the magic pen strokes may go keeps the pen settings and closes the page.
 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
    final MagicActivity activity;

    CancelConfirmListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.savePenState();
            activity.finish();
        }
    }
}
