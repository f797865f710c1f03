package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;

/**
 * Dismissing the dialog leaves the relight tool, whose materials are missing.
 */
class NetworkErrorCancelListener implements DialogInterface.OnCancelListener {
    final RelightFragment fragment;

    NetworkErrorCancelListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.onCancel();
    }
}
