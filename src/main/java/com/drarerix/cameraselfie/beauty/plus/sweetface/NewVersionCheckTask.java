package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;

import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.UpdateCheckTask;

import app.common.prefs.BetaTipsPrefs;

/**
 * The home screen's update check: once the push config turned the check on, it marks whether the
 * update server offers a new version worth showing.
 */
class NewVersionCheckTask extends UpdateCheckTask {
    final Application application;

    NewVersionCheckTask(Application application) {
        this.application = application;
    }

    @Override
    protected void onUpdateResult(UpdateBean updateBean) {
        BetaTipsPrefs.setHasNewVersion(application, updateBean != null);
    }
}
