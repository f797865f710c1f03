/*
 * Callback interface that is Serializable so an implementation can travel as an Intent extra.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;

import java.io.Serializable;

public interface AccountLoginRouter extends Serializable {

    void onLogin(Activity activity, boolean success);
}
