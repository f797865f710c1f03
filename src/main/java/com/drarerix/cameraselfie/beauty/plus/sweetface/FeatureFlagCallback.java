/*
 * Turns launch-task error codes into true flags on HomeViewModel's LiveData objects, while a
 * successful result changes nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.LaunchTask;

class FeatureFlagCallback implements UseCase.UseCaseCallback<LaunchTask.LaunchResult> {
    final HomeViewModel viewModel;

    FeatureFlagCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(LaunchTask.LaunchResult launchResult) {
    }

    @Override
    public void onError(Integer code) {
        // Codes are checked one by one: 1 sets the network flag, 2 the ticket flag, 4 loading and
        // 8 VIP, and any other code sets nothing. setValue must be called on the main thread, and
        // a null code would throw on unboxing.
        if (code == 1) {
            viewModel.getNetworkLiveData().setValue(true);
        }

        if (code == 4) {
            viewModel.getLoadingLiveData().setValue(true);
        }

        if (code == 2) {
            viewModel.getTicketLiveData().setValue(true);
        }

        if (code == 8) {
            viewModel.getVipLiveData().setValue(true);
        }
    }
}
