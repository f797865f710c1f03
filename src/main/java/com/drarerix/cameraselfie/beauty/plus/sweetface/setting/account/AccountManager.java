package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.content.Context;

/**
 * Account tasks of the app's start.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * After an upgrade from a version that stored the account in an older form, the stored copy
     * is dropped; it is read from the server again on the next sign-in check.
     */
    public void upgrade(Context context) {
        AccountModel.getInstance().clearAccount();
    }
}
