package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.drarerix.came.util.ProgressDialogUtils;

 class LogoutCallback implements ProgressDialogUtils.Callback {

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
