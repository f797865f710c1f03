/*
 * Applies subscription info from the billing server to BillingPrefs, then resets StickerPrefs and
 * PurchaseManager according to the subscription state read back from BillingPrefs. A failed query
 * only resets PurchaseManager.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.text.TextUtils;
import android.util.SparseArray;

import com.drarerix.came.billing.bean.SubInfo;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.billing.helper.PurchaseManager;

import common.data.prefs.BillingPrefs;
import app.common.prefs.StickerPrefs;

class SubInfoCallback implements BillingQuery.SubInfoListener {
    final HomeViewModel viewModel;

    SubInfoCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubInfo subInfo) {
        BillingPrefs.setPaymentState(subInfo.getPaymentState());

        // Expiry is stored only when the string is non-empty; a non-numeric string makes
        // Long.parseLong throw NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(subInfo.getExpiryTimeMillis())) {
            BillingPrefs.setExpiryTime(viewModel.getApplication(), Long.parseLong(subInfo.getExpiryTimeMillis()));
        }

        boolean isVip = BillingPrefs.isSubscribed();
        // Stickers are reset when the user is not subscribed or the subscription is not active,
        // but PurchaseManager only when not subscribed: a subscribed yet inactive user gets the
        // sticker reset and keeps PurchaseManager.
        if (!isVip || !BillingPrefs.isSubscriptionActive()) {
            StickerPrefs.update((SparseArray) null);
        }

        if (!isVip) {
            PurchaseManager.reset();
        }

    }

    @Override
    public void onFailure() {
        PurchaseManager.reset();
    }
}
