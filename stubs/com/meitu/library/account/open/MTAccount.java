// Stand-in for the outside meitu account (sign-in) SDK's entry point. The sign-in service is not available
// here: nobody is logged in, there is no token, and the login and register screens do not open.
package com.meitu.library.account.open;

import android.app.Activity;
import android.content.Context;

import com.meitu.library.account.bean.AccountSdkPlatform;
import com.meitu.webview.core.CommonWebView;

public class MTAccount {
    private MTAccount() {
    }

    /** The app's client id at the account service; none is configured here. */
    public static String getClientId() {
        return "";
    }

    /** The access token saved for the client id; "" when not logged in. */
    public static String getAccessToken(String clientId) {
        return "";
    }

    public static boolean isLogin() {
        return false;
    }

    public static void logout() {
    }

    /** Would open the SDK's login screen. */
    public static void login(Context context) {
    }

    /** Would open the SDK's register screen. */
    public static void register(Context context) {
    }

    /** Would log in with a token got from another platform (Google, Facebook). */
    public static void loginByPlatformToken(Activity activity, PlatformToken token, AccountSdkPlatform platform) {
    }

    /** Would log in with a token from another platform for a web page, answering it under the request code. */
    public static void loginByPlatformToken(Activity activity, CommonWebView webView, PlatformToken token,
            AccountSdkPlatform platform, int requestCode) {
    }
}
