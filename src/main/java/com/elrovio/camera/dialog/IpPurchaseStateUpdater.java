package com.elrovio.camera.dialog;

import android.view.View;

/**
 * Purchase button states of IpPurchaseDialog. Every state hides the spinner and enables the
 * button; only a loaded price goes into the label.
 */
class IpPurchaseStateUpdater implements BaseArDialog.PurchaseStateListener {

    final IpPurchaseDialog owner;

    IpPurchaseStateUpdater(IpPurchaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onPurchaseComplete() {
        onPurchaseReset();
    }

    @Override
    public void onPurchaseReset() {
        owner.binding.pbPurchase.setVisibility(View.GONE);
        owner.binding.rlPurchase.setEnabled(true);
    }

    @Override
    public void onPriceLoaded(String price) {
        onPurchaseReset();
        owner.updatePriceText(price);
    }
}
