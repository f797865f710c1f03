/*
 * Handles a subscription-info query. On success the payment state is always stored. Only when an
 * expiry time is present is it saved and the purchase reported as "subs", with the stored product
 * id and the billing manager's token. Failure does nothing.
 */
package com.drarerix.came.billing.activity;

import android.text.TextUtils;

import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.billing.helper.PurchaseManager;
import com.drarerix.came.billing.bean.SubInfo;

import common.data.prefs.BillingPrefs;

/**
 * 查询订阅信息回调
 *
 */
class SubInfoCallback implements BillingQuery.SubInfoListener {

    final SubscribeViewModel viewModel;

    SubInfoCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubInfo subInfo) {
        //判断订阅成功
        BillingPrefs.setPaymentState(subInfo.getPaymentState());
        //记录订阅过期时间
        if (!TextUtils.isEmpty(subInfo.getExpiryTimeMillis())) {
            // The expiry text must be a decimal number: "5000" is stored as 5000L, while
            // non-numeric text makes Long.parseLong throw NumberFormatException.
            BillingPrefs.setExpiryTime(viewModel.getApplication(), Long.parseLong(subInfo.getExpiryTimeMillis()));
            // Reporting happens only on this branch, after the expiry time is saved.
            PurchaseManager.reportPurchase(BillingPrefs.getSubscribedProductId(), viewModel.billingManager.getPurchaseToken(), "subs");
        }
    }

    @Override
    public void onFailure() {
        // 查询失败
        // do nothing
    }
}
