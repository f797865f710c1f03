/*
 * Handles a push guide dialog about the Makeup app shown from a share fragment. Confirm opens the
 * app through the fragment when its package is installed, and otherwise opens the market listing
 * with the makeup click and market URL resources.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.push.PushGuideDialog;
import com.drarerix.came.util.ActivityLauncher;
import com.drarerix.came.util.DialogUtil;

class MakeupInstallCallback implements PushGuideDialog.OnActionListener {
    final BaseShareFragment fragment;

    MakeupInstallCallback(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The test is negated, so the market branch comes first here, the reverse of the order in
        // the Airbrush callback.
        if (!DialogUtil.isAppInstalled(this.fragment.mActivity, "com.meitu.makeup")) {
            if (this.fragment.isEditMode()) {
            }
            if (this.fragment.shareType == 3) {
            }
            ActivityLauncher.openMarket(this.fragment.mActivity, R.string.makeup_appsflyer_click_url, R.string.makeup_market_url, "Save");
        } else {
            this.fragment.openMakeupApp();
        }
    }

    @Override
    public void onCancel() {
        if (!DialogUtil.isAppInstalled(this.fragment.mActivity, "com.meitu.makeup")) {
            if (this.fragment.isEditMode()) {
            }
            if (this.fragment.shareType == 3) {
            }
        }
    }
}
