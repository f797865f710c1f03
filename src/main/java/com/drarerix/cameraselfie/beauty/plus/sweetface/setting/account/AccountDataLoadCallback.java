/*
 * Handles the result of loading the signed-in user's data from the server for the login activity.
 * An unregistered user that has a user object is passed to the activity. Every action_key entry
 * whose value is "1" is stored as a completed-action flag, and the load is reported to analytics.
 * Any load error logs the account out.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import app.account.prefs.AccountPrefs;

import com.meitu.library.account.open.MTAccount;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;

import java.util.Map;

class AccountDataLoadCallback implements Model.ServerDataCallback {

    final AccountLoginActivity activity;

    AccountDataLoadCallback(AccountLoginActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onAccountLoaded(AccountData accountData) {
        if (!accountData.isRegistered()) {
            if (accountData.getUser() != null) {
                activity.updateAccount(accountData);
            }
        }
        // Example: action_key {k1:"1", k2:"0"} flags only k1, and the match ignores case. A null
        // user, a null map or an empty map skips the loop.
        if (accountData.getUser() != null && accountData.getUser().action_key != null
                && !accountData.getUser().action_key.isEmpty()) {
            for (Map.Entry<String, String> entry : accountData.getUser().action_key.entrySet()) {
                if ("1".equalsIgnoreCase(entry.getValue())) {
                    AccountPrefs.setActionFlag(activity, entry.getKey(), true, false);//需在登录后补加用户已完成操作的action_key对应的tag
                }
            }
        }
        Analytics.onUserLoaded();
    }

    @Override
    public void onError(int errorCode, String error) {
        MTAccount.logout();
    }
}
