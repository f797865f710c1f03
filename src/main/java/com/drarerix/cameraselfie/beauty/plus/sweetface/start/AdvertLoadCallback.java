/*
 * Receives the outcome of the splash ad load started by StartupAdvertViewModel.loadAd and routes
 * it back to that view model.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.start.launchad.SplashAdLoader;

import java.lang.ref.WeakReference;

class AdvertLoadCallback implements UseCase.UseCaseCallback<SplashAdLoader.SplashResult> {

    final StartupAdvertViewModel viewModel;
    final WeakReference activityRef;

    AdvertLoadCallback(StartupAdvertViewModel viewModel, WeakReference activityRef) {
        this.viewModel = viewModel;
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess(SplashAdLoader.SplashResult response) {
        // A success leads to checkWaitTimeout only when the screen was not opened with the back
        // extra; with waitTime fixed at 0 there, that always ends in goHomeAndFinish.
        if (!viewModel.backFromIntent) {
            viewModel.checkWaitTimeout();
        }
    }

    @Override
    public void onError(Integer errorCode) {
        if (errorCode.intValue() == 3 && activityRef.get() != null) {
            Context context = (Context) activityRef.get();
            viewModel.getApplication().getString(R.string.aerserv_app_id);
            Context hostContext = (Context) activityRef.get();
        }
        // Error 1 asks for the ad display through adDisplayLiveData, and error 2 goes straight to
        // dispatchAdLaunch. Any other code, 3 included, sets no LiveData.
        if (errorCode.intValue() == 1) {
            viewModel.getAdDisplayLiveData().setValue(true);
        } else if (errorCode.intValue() == 2) {
            viewModel.dispatchAdLaunch();
        }
    }
}
