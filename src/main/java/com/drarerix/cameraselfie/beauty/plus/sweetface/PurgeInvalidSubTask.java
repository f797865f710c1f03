/*
 * Background task that loads the stored purchase records and deletes each one that PurchaseManager
 * reports as invalid.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.room.database.DBHelper;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.billing.helper.PurchaseManager;
import com.drarerix.came.util.task.NamedTask;

import java.util.List;

class PurgeInvalidSubTask extends NamedTask {
    final HomeViewModel viewModel;

    PurgeInvalidSubTask(HomeViewModel homeViewModel, String name) {
        super(name);
        this.viewModel = homeViewModel;
    }

    @Override
    public void execute() {
        // A null or empty result means there is nothing to check, and the task ends.
        List<PurchaseRecord> purchaseRecords = DBHelper.getPurchaseRecords(viewModel.getApplication());
        if (purchaseRecords != null && !purchaseRecords.isEmpty()) {
            // VIP有效性校验
            for (final PurchaseRecord purchaseRecord : purchaseRecords) {
                // Each record has its own try, so a failure while checking or deleting one record
                // leaves the loop running for the rest.
                try {
                    // 无效，则删除
                    if (PurchaseManager.isInvalid(purchaseRecord, true)) {
                        // Deletes only the record judged invalid; valid records stay in the
                        // database.
                        DBHelper.deletePurchaseRecord(viewModel.getApplication(), purchaseRecord);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
