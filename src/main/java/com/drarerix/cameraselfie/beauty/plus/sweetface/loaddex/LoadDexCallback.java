/*
 * Receives the result of the dex-loading task that LoadResActivity starts. On success it replaces
 * the whole task stack with ActivityStartUpAdvert, finishes the loading screen and ends the
 * process. Errors are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.loaddex;

import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.ActivityStartUpAdvert;

class LoadDexCallback implements UseCase.UseCaseCallback<LoadResActivity.LoadDexTask.LoadDexResult> {
    final LoadResActivity activity;

    LoadDexCallback(LoadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoadResActivity.LoadDexTask.LoadDexResult response) {
        Intent intent = new Intent(activity, ActivityStartUpAdvert.class);
        // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so the
        // loading screen cannot be navigated back to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Marks the launch with REQUEST_CODE_LOAD (8887) under EXTRA_START_MAIN_PROCESS.
        intent.putExtra(LoadResActivity.EXTRA_START_MAIN_PROCESS, LoadResActivity.REQUEST_CODE_LOAD);
        activity.startActivityForResult(intent, LoadResActivity.REQUEST_CODE_LOAD);
        activity.overridePendingTransition(0, R.anim.alpha_out);
        activity.finish();
        System.exit(0);
    }

    @Override
    public void onError(Integer code) {

    }
}
