/*
 * Dialog listener for AccountInfoActivity: the positive button calls the presenter's save() again,
 * the negative one hands control to the activity's finishOrLogin().
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.drarerix.came.util.CommonDialog;

 class RetryCallback implements CommonDialog.DialogListener {

    final AccountInfoActivity activity;

     RetryCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.presenter.save();
    }

    @Override
    public void onNegative() {
        activity.finishOrLogin();
    }
}
