package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.comic.widget.DownloadProgressDialog;

/**
 * Cancelling the relight material download leaves the relight tool.
 */
class DownloadDialogListener implements DownloadProgressDialog.DownloadListener {
    final RelightFragment fragment;

    DownloadDialogListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelDownload() {
        fragment.onCancel();
    }
}
