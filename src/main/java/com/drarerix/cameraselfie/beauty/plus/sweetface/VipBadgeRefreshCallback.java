/*
 * Refreshes the VIP corner markers from the subscription config returned by the billing server,
 * writing them to BillingPrefs only when LogTag.isInvalid accepts the data. The circle and square
 * markers are stored separately from the same config data.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.billing.bean.SubConfigInfo;
import com.drarerix.came.billing.server.BillingQuery;
import com.drarerix.came.util.LogTag;

import common.data.prefs.BillingPrefs;

class VipBadgeRefreshCallback implements BillingQuery.ConfigListener {
    final HomeViewModel viewModel;

    VipBadgeRefreshCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SubConfigInfo confInfo) {
        Debug.h(LogTag.TAG, "刷新VIP角标：从订阅管理后台获取数据成功");
        // 对获取的数据进行有效性校验
        if (!LogTag.isInvalid(confInfo)) {
            Debug.h(LogTag.TAG, "刷新VIP角标：从订阅管理后台获取数据有效，更新角标");
            SubConfigInfo.ConfigData configData = confInfo.getConfigData();
            // 更新角标
            BillingPrefs.setCornerMarkerCircle(configData.getCornerMarkerCircle());
            // Both markers are written from the same configData, so they are updated together.
            BillingPrefs.setCornerMarkerSquare(configData.getCornerMarkerSquare());
        }
    }

    @Override
    public void onFailure() {
        // A failed request changes no stored markers; the old corner markers stay in use.
        Debug.h(LogTag.TAG, "刷新VIP角标：从订阅管理后台获取数据失败");
    }
}
