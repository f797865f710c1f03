/*
 * Confirm handler for a CommonDialog: logs out through AccountModel, then finishes the
 * AccountInfoActivity it was created with.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.drarerix.came.util.CommonDialog;

 class LogoutCallback implements CommonDialog.Callback {

    final AccountInfoActivity activity;

     LogoutCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AccountModel.getInstance().logout();
        activity.finish();
    }
}
