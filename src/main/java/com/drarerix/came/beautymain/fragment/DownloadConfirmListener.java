package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;
import android.view.View;

/**
 * Agreeing to download the segmentation model without Wi-Fi starts the download on the row.
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final SoftFocusFragment.DefocusViewHolder holder;

    DownloadConfirmListener(SoftFocusFragment.DefocusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        holder.startDownload();
        holder.downloadProgress.setVisibility(View.VISIBLE);
        holder.downloadSign.setVisibility(View.GONE);
    }
}
