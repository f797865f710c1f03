/*
 * Turns a social-platform sign-in result into an account login through the web view flow. A token
 * is wrapped as a PlatformToken and passed along with the web view, platform and request code
 * given at construction. Connection failures and login failures each show their own toast.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;

import com.meitu.library.account.bean.AccountSdkPlatform;
import com.meitu.library.account.open.PlatformToken;
import com.meitu.library.account.open.MTAccount;
import com.meitu.webview.core.CommonWebView;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.LoginManager.LoginCallback;

class SocialLoginCallback implements LoginCallback {
    final AccountPlatformHelper owner;
    final Activity activity;
    final CommonWebView view;
    final int requestCode;
    final AccountSdkPlatform platform;

    SocialLoginCallback(AccountPlatformHelper pOwner, Activity act, CommonWebView theView,
            AccountSdkPlatform thePlatform, int theRequestCode) {
        owner = pOwner;
        activity = act;
        view = theView;
        platform = thePlatform;
        requestCode = theRequestCode;
    }

    @Override
    public void onConnectionFailed(String error) {
        ToastUtil.show(activity, activity.getString(R.string.connect_fail));
    }

    @Override
    public void onLoginSuccess(String token) {
        // Unlike the Google callback, this does not filter out an empty token.
        PlatformToken platformToken = new PlatformToken();
        platformToken.setAccessToken(token);
        // The stored platform and requestCode are passed unchanged, so the creator of this
        // callback decides both for the SDK login.
        MTAccount.loginByPlatformToken(activity, view, platformToken, platform,
                requestCode);
    }

    @Override
    public void onLoginFailed() {
        ToastUtil.show(activity, activity.getString(R.string.login_error));
    }
}
