package common.data.sdk;

import android.app.Application;

import com.meitu.library.account.open.MTAccount;

/**
 * Wraps the account (sign-in) SDK.
 */
public class AccountSdk {

    /**
     * The sign-in SDK keeps no set-up of its own here, in Europe or elsewhere: it only answers
     * whether someone is logged in.
     */
    public static void init(Application application, boolean europeRegion) {
    }

    public static boolean isLoggedIn() {
        return MTAccount.isLogin();
    }
}
