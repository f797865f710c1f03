/*
 * Mirrors download events onto an ArPurchaseDialog's views, switching between the progress layout
 * and the use layout that the dialog exposes as package-private fields.
 */
package com.elrovio.camera.dialog;

import android.view.View;

import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class ArDownloadProgressHandler implements BaseArDialog.DownloadListener {

    final ArPurchaseDialog owner;

    ArDownloadProgressHandler(ArPurchaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onProgress(int progress) {
        // Progress is written only while the progress layout is shown, so updates that arrive
        // after it was hidden leave the bar alone.
        if (owner.downloadingLayout.getVisibility() == View.VISIBLE) {
            owner.downloadingProgress.setProgress(progress);
        }
    }

    @Override
    public void onFailure() {
        // Failure returns to the use layout labelled download-now, so a tap on the use button
        // starts the download again.
        owner.downloadingLayout.setVisibility(View.GONE);
        owner.useLayout.setVisibility(View.VISIBLE);
        owner.useButton.setText(owner.getContext().getText(R.string.download_now));
        ToastUtil.show(owner.context, 
                owner.getContext().getText(R.string.download_failed).toString());
    }

    @Override
    public void onComplete() {
        owner.downloadingLayout.setVisibility(View.GONE);
        owner.useLayout.setVisibility(View.VISIBLE);
        owner.useButton.setText(owner.getContext().getText(R.string.use_now));
        owner.closeButton.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
    }
}
