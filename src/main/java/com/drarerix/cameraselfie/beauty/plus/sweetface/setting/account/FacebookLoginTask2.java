/*
 * Runs as a named task that fetches the Facebook platform object from ShareManager for the
 * activity and passes it the listener. It then makes the platform's calls in a fixed order, with
 * one of them made only when a check on the platform returns true.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;

import com.meitu.libmtsns.Facebook.PlatformFacebook;
import com.meitu.libmtsns.framwork.ShareManager;
import com.drarerix.came.util.task.NamedTask;

class FacebookLoginTask2 extends NamedTask {
    final AccountPlatformHelper owner;
    final Activity activity;
    final AccountPlatformHelper.FacebookListener callback;

    FacebookLoginTask2(AccountPlatformHelper pOwner, String name, Activity ctx,
            AccountPlatformHelper.FacebookListener pCallback) {
        super(name);
        owner = pOwner;
        activity = ctx;
        callback = pCallback;
    }

    @Override
    public void execute() {
        PlatformFacebook facebook =
                (PlatformFacebook) ShareManager.getPlatform(activity, PlatformFacebook.class);
        facebook.a(callback);

        // Only the call inside depends on the check; the final call runs either way.
        if (facebook.f()) {
            facebook.h();
        }
        facebook.a();
    }
}
