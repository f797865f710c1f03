/*
 * Handles the result of saving an account profile for the login activity. Success does nothing. On
 * error, a user with external platforms gets a second save built from the original AccountData,
 * and any other user is logged out.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.meitu.library.account.open.MTAccount;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

class ExternalPlatformCallback implements Model.SaveCallback {
    final AccountLoginActivity activity;
    final AccountData data;

    ExternalPlatformCallback(AccountLoginActivity act, AccountData accountData) {
        this.activity = act;
        this.data = accountData;
    }

    private boolean hasExternalPlatforms() {
        return data.getUser() != null && data.getUser().external_platforms != null
                && data.getUser().external_platforms.size() != 0;
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {

    }

    @Override
    public void onError(int code, String msg) {
        // hasExternalPlatforms guarantees a non-null user, so toAccountInfo returns non-null here.
        // The screen name is set to the server user's name even when the platform info was chosen.
        if (hasExternalPlatforms()) {
            AccountInfo accountInfo = AccountModel.toAccountInfo(data);
            accountInfo.setScreenName(data.getUser().getScreenName());
            // The second save's result is ignored in both cases, so a failure here does not start
            // another attempt.
            AccountModel.getInstance().updateAccountInfo(activity, accountInfo, new Model.SaveCallback() {
                @Override
                public void onSuccess(AccountInfo info) {
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } else {
            MTAccount.logout();
        }
    }
}
