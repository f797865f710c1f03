/*
 * On any button, shows the download progress dialog first, then asks the relight material loader
 * to download again with the fragment's activity.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;

import com.drarerix.came.beautymain.utils.RelightMaterialLoader;

/**
 * Downloads the relight materials again, with the progress dialog.
 */
class RetryDownloadListener implements DialogInterface.OnClickListener {
    final RelightFragment fragment;

    RetryDownloadListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without an activity there is no context for the dialog or the download.
        if (fragment.activity == null) {
            return;
        }
        fragment.showDownloadDialog();
        RelightMaterialLoader.getInstance().startDownload(fragment.activity);
    }
}
