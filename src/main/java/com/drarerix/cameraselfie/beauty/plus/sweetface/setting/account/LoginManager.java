package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meitu.libmtsns.Google.PlatformGoogle;

/**
 * Google sign-in of the login screen: signs in with the app's client id and hands the token of
 * the sign-in result to the callback; a result without a token is a failed login.
 */
class LoginManager {
    private static String clientId;

    static void setClientId(String id) {
        clientId = id;
    }

    void startGoogleLogin(Activity activity, LoginCallback callback) {
        handleResult(PlatformGoogle.signIn(activity, clientId), callback);
    }

    void handleResult(Intent data, LoginCallback callback) {
        String token = data == null ? null : data.getStringExtra(PlatformGoogle.EXTRA_TOKEN);
        if (TextUtils.isEmpty(token)) {
            callback.onLoginFailed();
        } else {
            callback.onLoginSuccess(token);
        }
    }

    interface LoginCallback {
        void onConnectionFailed(String errorMessage);

        void onLoginSuccess(String token);

        void onLoginFailed();
    }
}
