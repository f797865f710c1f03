/*
 * Handles the server's subscription config result for a SubscribeViewModel. An invalid config or a
 * failed request falls back to refreshUserType. A valid config sets the user type to the online
 * discount and then passes the config to applyConfig.
 */
package com.drarerix.came.billing.activity;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.billing.SubUserType;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.util.LogTag;

/**
 * 获取app配置信息回调
 *
 */
class SubConfigCallback implements BillingQuery.ConfigListener {

    final SubscribeViewModel viewModel;

    SubConfigCallback(SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubConfigInfo configInfo) {
        // 拉取到app后台配置
        if (LogTag.isInvalid(configInfo)) {
            // 配置信息无效，使用本地订阅配置
            Debug.h(LogTag.TAG, "获取订阅后台数据成功，但配置信息无效，使用本地订阅配置");
            viewModel.refreshUserType();
        } else {
            // 配置信息有效，使用线上订阅配置
            Debug.h(LogTag.TAG, "获取订阅后台数据成功，且配置信息有效，使用线上订阅配置");
            // The package-private userType field is written before applyConfig is called with the
            // valid config.
            viewModel.userType = SubUserType.USER_TYPE_ONLINE_DISCOUNT;
            viewModel.applyConfig(configInfo);
        }
    }

    @Override
    public void onFailure() {
        // 拉取后台配置失败，直接使用本地配置
        Debug.h(LogTag.TAG, "获取订阅后台数据失败，使用本地订阅配置");
        viewModel.refreshUserType();
    }
}
