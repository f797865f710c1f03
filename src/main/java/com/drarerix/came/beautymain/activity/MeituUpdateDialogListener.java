package com.drarerix.came.beautymain.activity;

import com.drarerix.came.push.GoXiuxiuPopup;
import com.drarerix.came.util.CommonDialog;

/**
 * The partner editor is too old: the update button opens its store page.
 */
class MeituUpdateDialogListener implements CommonDialog.DialogListener {
    final MainActivityBeauty activity;

    MeituUpdateDialogListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        GoXiuxiuPopup.openStorePage(activity);
    }

    @Override
    public void onNegative() {
    }
}
