/*
 * Handles the result of a billing query. When products come back together with a purchase record,
 * the record's product id and token are stored in BillingPrefs and the account is synced through
 * HomeViewModel; any other outcome, query failure included, resets PurchaseManager.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.billing.helper.PurchaseManager;

import common.data.prefs.BillingPrefs;

import java.util.List;

class RefreshSubInfoCallback implements BillingManager.QueryListener {
    final HomeViewModel viewModel;

    RefreshSubInfoCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<String> interfaceIndex, List<String> skuDetailsList, PurchaseRecord purchaseRecord) {
        String message = ">>>RefreshSubInfoTask onSuccess：" + skuDetailsList;
        // All three conditions must hold: a non-null, non-empty product list and a record. For
        // example, an empty list with a record still leads to a reset.
        if (skuDetailsList != null && !skuDetailsList.isEmpty() && purchaseRecord != null) {
            BillingPrefs.setSubscribedProductId(purchaseRecord.getProductId());
            BillingPrefs.setPurchaseToken(purchaseRecord.getPurchaseToken());
            // Values are read back from BillingPrefs right after being written, so the sync uses
            // what was stored.
            viewModel.syncAccount(BillingPrefs.getSubscribedProductId(), BillingPrefs.getPurchaseToken(), true);
        } else {
            PurchaseManager.reset();
        }
    }

    @Override
    public void onFailure(int responseCode) {
        PurchaseManager.reset();
    }
}
