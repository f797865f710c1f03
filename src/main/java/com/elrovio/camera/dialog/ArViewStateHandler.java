/*
 * Sets an ArPurchaseDialog's layouts from its paid state and from whether a rewarded video is
 * ready.
 */
package com.elrovio.camera.dialog;

import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class ArViewStateHandler implements BaseArDialog.ViewStateListener {

    final ArPurchaseDialog owner;

    ArViewStateHandler(ArPurchaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onViewStateChanged(boolean isPaid) {
        // Only a paid material changes the views; for an unpaid one the current layouts stay as
        // they are. A running download shows progress. Otherwise the use button reads
        // download-now, or, when nothing must be downloaded, use-now with the close button hidden.
        if (isPaid) {
            owner.iapContainer.setVisibility(View.GONE);
            if (owner.isDownloading()) {
                owner.downloadingLayout.setVisibility(View.VISIBLE);
                owner.useLayout.setVisibility(View.GONE);
            } else {
                owner.downloadingLayout.setVisibility(View.GONE);
                owner.useLayout.setVisibility(View.VISIBLE);
                if (owner.needDownload()) {
                    owner.useButton.setText(owner.getContext().getText(R.string.download_now));
                } else {
                    owner.useButton.setText(owner.getContext().getText(R.string.use_now));
                    owner.closeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setProgressVisible(boolean isRewardedReady) {
        // When no video is ready, the rewarded-video button is removed from the layout, not just
        // disabled.
        owner.rewardedVideoButton.setVisibility(isRewardedReady ? View.VISIBLE : View.GONE);
    }
}
