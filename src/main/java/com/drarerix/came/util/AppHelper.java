package com.drarerix.came.util;

import android.webkit.CookieManager;

/**
 * Login helper of the account screens.
 */
public class AppHelper {

    private static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the cookies of an earlier sign-in, so the account pages start a fresh one.
     */
    public void reset() {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
