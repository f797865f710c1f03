/*
 * Task run through TaskExecutor for AccountLoginActivity that fetches the Facebook platform from
 * ShareManager and hands it the activity's platformListener, which later receives the result. The
 * body is synchronized on the AccountLoginActivity class, so tasks from repeated clicks run one at
 * a time rather than interleaving calls on the platform.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.meitu.libmtsns.Facebook.PlatformFacebook;
import com.meitu.libmtsns.framwork.ShareManager;
import com.drarerix.came.util.task.NamedTask;

 class FacebookLoginTask extends NamedTask {

    final AccountLoginActivity activity;

     FacebookLoginTask(AccountLoginActivity activity, String facebook) {
        super(facebook);
        this.activity = activity;
    }

    @Override
    public void execute() {
        synchronized (AccountLoginActivity.class) {
            PlatformFacebook facebookPlatform = (PlatformFacebook) ShareManager.getPlatform(activity, PlatformFacebook.class);
            facebookPlatform.a(activity.platformListener);
            if (facebookPlatform.f()) {
                facebookPlatform.h();
            }
            facebookPlatform.a();
        }
    }
}
