// Stand-in for the outside meitu account (sign-in) SDK's entry point. There is no account service here:
// its login signs a test user in. The SDK's own login and register, and a login with a token from
// another platform (Google, Facebook), keep an access token for that platform's test user and post
// the SDK's success event on the main thread; an empty platform token posts the failure event.
// logout forgets the token.
package com.meitu.library.account.open;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meitu.library.account.bean.AccountSdkPlatform;
import com.meitu.library.account.event.AccountSdkLoginFailedEvent;
import com.meitu.library.account.event.AccountSdkLoginSuccessEvent;
import com.meitu.library.account.event.AccountSdkRegisterEvent;
import com.meitu.library.application.BaseApplication;
import com.meitu.webview.core.CommonWebView;

import org.greenrobot.eventbus.EventBus;

public class MTAccount {
    private static final String KEY_TOKEN = "access_token";

    private MTAccount() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences("account_sdk", Context.MODE_PRIVATE);
    }

    /** The app's client id at the account service; none is configured here. */
    public static String getClientId() {
        return "";
    }

    /** The access token saved for the client id; "" when not logged in. */
    public static String getAccessToken(String clientId) {
        return prefs().getString(KEY_TOKEN, "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getAccessToken(getClientId()));
    }

    public static void logout() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    /** The SDK's login screen: signs its test user in. */
    public static void login(Context context) {
        AccountSdkLoginSuccessEvent event = new AccountSdkLoginSuccessEvent();
        event.a = (Activity) context;
        signIn("account", event);
    }

    /** The SDK's register screen: registers its test user and signs it in. */
    public static void register(Context context) {
        AccountSdkRegisterEvent event = new AccountSdkRegisterEvent();
        event.a = (Activity) context;
        signIn("account", event);
    }

    /** Logs in with a token got from another platform (Google, Facebook); an empty token fails. */
    public static void loginByPlatformToken(Activity activity, PlatformToken token, AccountSdkPlatform platform) {
        if (TextUtils.isEmpty(token.getAccessToken())) {
            AccountSdkLoginFailedEvent failed = new AccountSdkLoginFailedEvent();
            failed.a = activity;
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(failed));
            return;
        }
        AccountSdkLoginSuccessEvent event = new AccountSdkLoginSuccessEvent();
        event.a = activity;
        signIn(platform.name().toLowerCase(), event);
    }

    /**
     * Logs in with a token from another platform for a web page as the three-argument form does,
     * telling it by the same events; the page and the request code are not used here.
     */
    public static void loginByPlatformToken(Activity activity, CommonWebView webView, PlatformToken token,
            AccountSdkPlatform platform, int requestCode) {
        loginByPlatformToken(activity, token, platform);
    }

    /** Keeps the access token of the test user of the platform and posts the event on the main thread. */
    private static void signIn(String platform, Object event) {
        prefs().edit().putString(KEY_TOKEN, "test-user-" + platform).commit();
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(event));
    }
}
