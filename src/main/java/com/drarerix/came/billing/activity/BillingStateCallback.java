package com.drarerix.came.billing.activity;

import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;

import java.util.List;

/**
 * What the store says the user owns decides how the subscription page goes on. Without an
 * answer the page prices from the subscription config.
 */
class BillingStateCallback implements BillingManager.QueryListener {

    final SubscribeViewModel viewModel;

    BillingStateCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<String> discountItems, List<String> purchases, PurchaseRecord record) {
        viewModel.handleQueryResult(discountItems, purchases, record);
    }

    @Override
    public void onFailure(int responseCode) {
        viewModel.fetchSubscriptionConfig();
    }
}
