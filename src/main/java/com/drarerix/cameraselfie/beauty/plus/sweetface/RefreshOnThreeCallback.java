package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.UpdateCheckTask;

class RefreshOnThreeCallback implements UseCase.UseCaseCallback<UpdateCheckTask.UpdateCheckResult> {
    final HomeViewModel viewModel;

    RefreshOnThreeCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UpdateCheckTask.UpdateCheckResult homeData) {

    }

    @Override
    public void onError(Integer code) {
        // Only error code 3 dismisses the update prompt. Success and other codes change nothing.
        if (code == 3) {
            viewModel.dismissUpdate();
        }
    }
}
