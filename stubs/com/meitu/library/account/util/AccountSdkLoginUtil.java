// Stand-in for the outside meitu account SDK's login cache: while the account stand-in (MTAccount) has
// its test user signed in, the cache holds that user.
package com.meitu.library.account.util;

import com.meitu.library.account.bean.AccountSdkLoginConnectBean;
import com.meitu.library.account.open.MTAccount;

public class AccountSdkLoginUtil {
    private AccountSdkLoginUtil() {
    }

    /** The cached login data of the client id, or null when there is none. */
    public static AccountSdkLoginConnectBean getLoginConnectBean(String clientId) {
        return MTAccount.isLogin() ? new AccountSdkLoginConnectBean("{\"screen_name\":\"Test user\"}", null) : null;
    }

    /** Whether the cached login data holds a valid login. */
    public static boolean isLoginValid(AccountSdkLoginConnectBean bean) {
        return bean != null;
    }
}
