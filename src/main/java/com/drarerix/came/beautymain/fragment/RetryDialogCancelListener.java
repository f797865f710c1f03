package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;

/**
 * Dismissing the dialog leaves the relight tool, whose materials are missing.
 */
class RetryDialogCancelListener implements DialogInterface.OnCancelListener {
    final RelightFragment fragment;

    RetryDialogCancelListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.onCancel();
    }
}
