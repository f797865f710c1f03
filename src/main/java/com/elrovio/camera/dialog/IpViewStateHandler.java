package com.elrovio.camera.dialog;

import android.view.View;

/**
 * Paid state views of IpPurchaseDialog.
 */
class IpViewStateHandler implements BaseArDialog.ViewStateListener {

    final IpPurchaseDialog owner;

    IpViewStateHandler(IpPurchaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onViewStateChanged(boolean isPaid) {
        // A paid material needs no purchase options; the unpaid state keeps them.
        if (isPaid) {
            owner.binding.llIap.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProgressVisible(boolean isRewardedReady) {
        owner.binding.rlRvideo.setVisibility(isRewardedReady ? View.VISIBLE : View.GONE);
    }
}
