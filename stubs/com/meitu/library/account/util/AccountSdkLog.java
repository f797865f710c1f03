// Stand-in for the outside meitu account SDK's logger: writes to android.util.Log.
package com.meitu.library.account.util;

import android.util.Log;

public class AccountSdkLog {
    private static final String TAG = "AccountSdk";

    private AccountSdkLog() {
    }

    public static void a(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
