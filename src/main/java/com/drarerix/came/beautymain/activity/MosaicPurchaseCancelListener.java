package com.drarerix.came.beautymain.activity;

import com.drarerix.came.widget.dialog.PurchaseDialog2;

/**
 * Leaving the purchase dialog keeps the pen that was selected before.
 */
class MosaicPurchaseCancelListener implements PurchaseDialog2.OnCancelListener {
    final MosaicActivity activity;

    MosaicPurchaseCancelListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.adapter != null) {
            activity.adapter.setSelectedItem(activity.viewModel.getSelectedMosaic().getValue());
        }
    }
}
