package com.drarerix.cameraselfie.beauty.plus.sweetface;

import app.common.prefs.BetaTipsPrefs;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

/**
 * Runs when the home screen is created: marks whether this is the first home screen of a fresh
 * install, read from the launch count.
 */
class HomeStartupTask extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {
    final ActivityHome activity;

    HomeStartupTask(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        ActivityHome.sFirstLaunch = BetaTipsPrefs.getOpenCount(activity.getApplicationContext()) <= 1;
    }
}
