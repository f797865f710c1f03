package com.drarerix.came.beautymain.activity;

import android.content.DialogInterface;

/**
 * Confirming that the unsaved edits may go leaves the editor.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivityBeauty activity;

    ExitConfirmListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.exitAndCleanUp();
        }
    }
}
