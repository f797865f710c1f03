package com.drarerix.came.beautymain.activity;

import com.drarerix.came.util.CommonDialog;

/**
 * The reminder that the adjust tool holds brightness, contrast and more: OK opens it.
 */
class AdjustRemindDialogListener implements CommonDialog.DialogListener {
    final MainActivityBeauty activity;

    AdjustRemindDialogListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.onAdjustClick();
    }

    @Override
    public void onNegative() {
    }
}
