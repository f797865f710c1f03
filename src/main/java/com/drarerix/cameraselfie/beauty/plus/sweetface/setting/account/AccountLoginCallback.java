/*
 * Receives the outcome of a Google sign-in and turns a successful token into an account login
 * through the account SDK's platform-token call. Connection failures are only logged, while login
 * failures show the login_error toast on the activity.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.text.TextUtils;
import android.util.Log;

import com.meitu.library.account.bean.AccountSdkPlatform;
import com.meitu.library.account.open.PlatformToken;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.LoginManager.LoginCallback;

class AccountLoginCallback implements LoginCallback {

    final AccountLoginActivity activity;

    AccountLoginCallback(AccountLoginActivity pActivity) {
        activity = pActivity;
    }

    /**
     * google 登录连接失败回调
     *
     * @param errorMessage 错误描述
     */
    @Override
    public void onConnectionFailed(String errorMessage) {
        Log.d("AccountLoginActivity", "onConnectionFailed: " + errorMessage);
    }

    @Override
    public void onLoginSuccess(String token) {
        Debug.b("dev log", "onLoginSucess");
        // An empty or null token ends the flow silently: no account login is attempted and no
        // toast is shown.
        if (TextUtils.isEmpty(token)) {//获取谷歌的token为空
            return;
        }
        PlatformToken platformToken = new PlatformToken();
        platformToken.setAccessToken(token);
        // The token is wrapped as the PlatformToken's access token and handed to the account SDK
        // with GOOGLE as the platform, using the activity as the context.
        MTAccount.loginByPlatformToken(activity, platformToken, AccountSdkPlatform.GOOGLE);
    }

    @Override
    public void onLoginFailed() {
        Log.d("AccountLoginActivity", "onLoginFailed: ");
        ToastUtil.show(activity, activity.getString(R.string.login_error));
    }
}
