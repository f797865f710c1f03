package com.drarerix.came.billing.activity;

import android.text.TextUtils;

import com.drarerix.came.billing.bean.SubInfo;
import com.drarerix.came.billing.server.BillingQuery;

import common.data.prefs.BillingPrefs;

/**
 * The server's check of a subscription the store reported. A valid one makes the page show the
 * subscriber; otherwise, or without an answer, the page prices from the subscription config.
 */
class SubscriptionQueryCallback implements BillingQuery.SubInfoListener {

    final SubscribeViewModel viewModel;

    SubscriptionQueryCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubInfo subInfo) {
        BillingPrefs.setPaymentState(subInfo.getPaymentState());
        if (!TextUtils.isEmpty(subInfo.getExpiryTimeMillis())) {
            BillingPrefs.setExpiryTime(viewModel.getApplication(), Long.parseLong(subInfo.getExpiryTimeMillis()));
        }
        if (BillingPrefs.isSubscriptionActive()) {
            viewModel.applySubscribedState(false);
        } else {
            viewModel.fetchSubscriptionConfig();
        }
    }

    @Override
    public void onFailure() {
        viewModel.fetchSubscriptionConfig();
    }
}
