/*
 * Handles the outcome of restoring purchases for a BaseArDialog: the loading indicator is hidden
 * first, and the remaining work is posted to the dialog's handler.
 */
package com.elrovio.camera.dialog;

import com.drarerix.came.billing.bean.RestoredPurchases;
import com.drarerix.came.billing.helper.PurchaseManager;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.List;

class RestoreCallback implements PurchaseManager.RestoreListener {

    final BaseArDialog owner;

    RestoreCallback(BaseArDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onRestoreSuccess(List<String> list) {
        owner.hideLoading();

        owner.handler.post(() -> {
            owner.purchaseHelper.saveRestoredPurchases(owner.getContext(), new RestoredPurchases(list));
            // The paid info is reloaded after saving, so currentPaidInfo must already be set for
            // its number to be read.
            owner.currentPaidInfo = owner.paidInfoDao.loadPaidInfo(owner.currentPaidInfo.getNumber());

            // paid state 2: the restored purchases cover this material
            if (owner.currentPaidInfo.getIsPaid() == 2) {
                // Every material in the dialog's list is unlocked together, not only the one that
                // opened it.
                owner.unlockMaterials(owner.materialList);
                ToastUtil.show(owner.context, R.string.purchases_restored);
            } else {
                ToastUtil.show(owner.context, R.string.restore_purchases_null_tip);
            }
        });
    }

    @Override
    public void onFailure() {
        owner.hideLoading();

        owner.handler.post(() -> {
            owner.showRestoreFailedDialog();
        });
    }
}
