package com.drarerix.came.billing.activity;

import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.util.LogTag;

/**
 * A subscriber who bought an online-discount plan is shown that plan's products, which only the
 * config names. Without a usable config the page goes on with the IDs it has.
 */
class SubscribedUserTypeCallback implements BillingQuery.ConfigListener {

    final SubscribeViewModel viewModel;

    SubscribedUserTypeCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubConfigInfo configInfo) {
        if (LogTag.isInvalid(configInfo)) {
            viewModel.notifyUserTypeChanged();
        } else {
            viewModel.applyConfig(configInfo);
        }
    }

    @Override
    public void onFailure() {
        viewModel.notifyUserTypeChanged();
    }
}
