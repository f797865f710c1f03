package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;

/**
 * Declining to download the relight materials again leaves the relight tool.
 */
class CancelDownloadListener implements DialogInterface.OnClickListener {
    final RelightFragment fragment;

    CancelDownloadListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onCancel();
    }
}
