// Stand-in for the outside meitu account SDK's screen launcher. The SDK's account-management screen is
// not here; the one thing the test user does there is to sign out: the login is forgotten and the
// SDK's account event closes the app's account screens.
package com.meitu.library.account.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meitu.library.account.event.AccountEvent;

import org.greenrobot.eventbus.EventBus;

public class AccountSdkLauncher {
    private AccountSdkLauncher() {
    }

    /** The account-management screen: signs the user out. */
    public static void openAccountManager(Activity activity) {
        MTAccount.logout();
        AccountEvent event = new AccountEvent();
        event.activity = activity;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
    }
}
