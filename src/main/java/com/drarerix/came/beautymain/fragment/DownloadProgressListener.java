/*
 * Mirrors the segmentation model download on one effect row. Progress shows and fills the bar; a
 * state change hides the bar and shows the download sign unless the state is done. View changes
 * are posted to the row's item view so they run on its UI thread.
 */
package com.drarerix.came.beautymain.fragment;

import android.view.View;

import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;

/**
 * Shows the progress of the segmentation model download on the effect row that needs it.
 */
class DownloadProgressListener implements DownloadListener {
    final SoftFocusFragment.DefocusViewHolder holder;

    DownloadProgressListener(SoftFocusFragment.DefocusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(Object id, int state, String content) {
        holder.itemView.post(() -> {
            holder.downloadProgress.setVisibility(View.GONE);
            // Any state other than done leaves the sign showing.
            holder.downloadSign.setVisibility(state == ImageSegmentExecutor.STATE_DONE ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onProgress(Object id, int progress) {
        holder.itemView.post(() -> {
            holder.downloadProgress.setVisibility(View.VISIBLE);
            holder.downloadProgress.setProgress(progress);
        });
    }

    @Override
    public void onComplete() {
        // Unregisters itself from the executor, so later downloads no longer update this row.
        ImageSegmentExecutor.getInstance().removeListener(this);
    }
}
