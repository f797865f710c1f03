// Stand-in for the outside meitu account SDK's login cache. Nobody logs in here, so there is no cache.
package com.meitu.library.account.util;

import com.meitu.library.account.bean.AccountSdkLoginConnectBean;

public class AccountSdkLoginUtil {
    private AccountSdkLoginUtil() {
    }

    /** The cached login data of the client id, or null when there is none. */
    public static AccountSdkLoginConnectBean getLoginConnectBean(String clientId) {
        return null;
    }

    /** Whether the cached login data holds a valid login. */
    public static boolean isLoginValid(AccountSdkLoginConnectBean bean) {
        return bean != null;
    }
}
