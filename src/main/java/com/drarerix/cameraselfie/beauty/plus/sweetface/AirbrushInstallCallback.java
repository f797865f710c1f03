/*
 * Handles the confirm button of a push guide dialog shown from a share fragment: it opens the
 * Airbrush app when that package is installed, and otherwise sends the user to its market listing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.came.push.PushGuideDialog;
import com.drarerix.came.util.ActivityLauncher;
import com.drarerix.came.util.DialogUtil;

class AirbrushInstallCallback implements PushGuideDialog.OnActionListener {
    final BaseShareFragment fragment;

    AirbrushInstallCallback(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (DialogUtil.isAppInstalled(this.fragment.mActivity, "com.magicv.airbrush")) {
            this.fragment.openAirbrushApp();
        } else {
            ActivityLauncher.openMarket(this.fragment.mActivity, R.string.airbrush_save_appsflyer_click_url, R.string.airbrush_market_url, "Save");
        }
    }

    /**
     * Cancelling only dismisses, with no further action.
     */
    @Override
    public void onCancel() {
    }
}
