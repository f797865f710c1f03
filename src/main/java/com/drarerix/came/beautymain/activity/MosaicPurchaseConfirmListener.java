package com.drarerix.came.beautymain.activity;

import com.drarerix.came.beautymain.data.MosaicItem;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.came.widget.dialog.PurchaseDialog2;

/**
 * Going on from the purchase dialog of a sold mosaic pen opens the subscription page; its result
 * comes back as the mosaic page's purchase request (0x49).
 */
class MosaicPurchaseConfirmListener implements PurchaseDialog2.OnConfirmListener {
    private static final int REQUEST_PURCHASE = 0x49;

    final MosaicActivity activity;
    final MosaicItem item;

    MosaicPurchaseConfirmListener(MosaicActivity activity, MosaicItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        SubscribeActivity.startWithSourceForResult(activity, REQUEST_PURCHASE, "mosaic_" + item.getId());
    }
}
