package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.content.Intent;

/**
 * Google sign-in of the login screen. This build has no Google sign-in service: a sign-in attempt
 * reports a connection failure and a returned result a failed login, so the user stays signed
 * out.
 */
class LoginManager {
    private static final String NOT_AVAILABLE = "Google sign-in is not available";
    private static String clientId;

    static void setClientId(String id) {
        clientId = id;
    }

    void startGoogleLogin(Activity activity, LoginCallback callback) {
        callback.onConnectionFailed(NOT_AVAILABLE);
    }

    void handleResult(Intent data, LoginCallback callback) {
        callback.onLoginFailed();
    }

    interface LoginCallback {
        void onConnectionFailed(String errorMessage);

        void onLoginSuccess(String token);

        void onLoginFailed();
    }
}
