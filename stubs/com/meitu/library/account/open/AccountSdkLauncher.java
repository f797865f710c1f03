// Stand-in for the outside meitu account SDK's screen launcher; the SDK's screens are not available here.
package com.meitu.library.account.open;

import android.app.Activity;

public class AccountSdkLauncher {
    private AccountSdkLauncher() {
    }

    /** Would open the SDK's account-management screen. */
    public static void openAccountManager(Activity activity) {
    }
}
