/*
 * Updates the purchase button of an ArPurchaseDialog from billing events: every callback hides the
 * spinner, enables the button and sets its label.
 */
package com.elrovio.camera.dialog;

import android.text.TextUtils;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class ArPurchaseStateUpdater implements BaseArDialog.PurchaseStateListener {

    final ArPurchaseDialog owner;

    ArPurchaseStateUpdater(ArPurchaseDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onPurchaseComplete() {
        owner.purchaseProgress.setVisibility(View.GONE);
        owner.purchaseButton.setEnabled(true);
        owner.purchaseText.setText(owner.context.getString(R.string.remove_wrinkle_purchase));
    }

    /**
     * Reaches the same end state as onPurchaseComplete, with the steps in a different order.
     */
    @Override
    public void onPurchaseReset() {
        owner.purchaseText.setText(owner.context.getString(R.string.remove_wrinkle_purchase));
        owner.purchaseProgress.setVisibility(View.GONE);
        owner.purchaseButton.setEnabled(true);
    }

    @Override
    public void onPriceLoaded(String price) {
        owner.purchaseProgress.setVisibility(View.GONE);
        owner.purchaseButton.setEnabled(true);
        // One material uses the single-item format with the price; more materials use the count
        // format, so three materials at "$0.99" become format(purchase_for, 3, "$0.99"). An empty
        // price falls back to the generic label, and an empty list takes the count branch with 0.
        if (owner.materialList.size() == 1) {
            owner.purchaseText.setText(TextUtils.isEmpty(price) ? owner.context.getString(R.string.remove_wrinkle_purchase) :
                    String.format(owner.context.getString(R.string.purchase_for_one), price));
        } else {
            owner.purchaseText.setText(TextUtils.isEmpty(price) ? owner.context.getString(R.string.remove_wrinkle_purchase) :
                    String.format(owner.context.getString(R.string.purchase_for), owner.materialList.size(), price));
        }
    }
}
