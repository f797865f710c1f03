/*
 * Home page task callback that reacts only to error code 3, by asking HomeViewModel to dismiss its
 * update; success and every other code do nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.HomePageTask;

class RefreshOnThreeCallback implements UseCase.UseCaseCallback<HomePageTask.ResponseValues> {
    final HomeViewModel viewModel;

    RefreshOnThreeCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(HomePageTask.ResponseValues homeData) {

    }

    @Override
    public void onError(Integer code) {
        // The Integer is unboxed for this comparison, so a null code would throw a
        // NullPointerException.
        if (code == 3) {
            viewModel.dismissUpdate();
        }
    }
}
