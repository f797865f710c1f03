package com.drarerix.came.beautymain.activity;

import com.drarerix.came.push.GoXiuxiuPopup;
import com.drarerix.came.util.DialogUtil;

/**
 * OK in the partner editor popup goes on to the editor when it is installed, else to its store
 * page.
 */
class XiuxiuPopupListener implements GoXiuxiuPopup.OnActionListener {
    final MainActivityBeauty activity;
    final int xiuxiuIndex;
    final GoXiuxiuPopup popup;

    XiuxiuPopupListener(MainActivityBeauty activity, int xiuxiuIndex, GoXiuxiuPopup popup) {
        this.activity = activity;
        this.xiuxiuIndex = xiuxiuIndex;
        this.popup = popup;
    }

    @Override
    public void onConfirm() {
        popup.dismiss();
        if (DialogUtil.isAppInstalled(activity, GoXiuxiuPopup.PARTNER_PACKAGE)) {
            activity.jumpToMeituPic(xiuxiuIndex);
        } else {
            GoXiuxiuPopup.openStorePage(activity);
        }
    }

    @Override
    public void onCancel() {
        popup.dismiss();
    }
}
