/*
 * Publishes a home update result to HomeViewModel, posting the banner if one is present and
 * otherwise the update information.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.UpdateTaskBase;

class HomeDataCallback implements UseCase.UseCaseCallback<UpdateTaskBase.UpdateResult> {
    final HomeViewModel viewModel;

    HomeDataCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UpdateTaskBase.UpdateResult homeData) {
        // The banner takes priority: when both are set only the banner is posted, and when neither
        // is set nothing is. homeData must not be null, since it is dereferenced straight away.
        if (homeData.getBanner() != null) {
            viewModel.getBannerLiveData().setValue(homeData.getBanner());
        } else if (homeData.getUpdate() != null) {
            viewModel.getUpdateLiveData().setValue(homeData.getUpdate());
        }
    }

    @Override
    public void onError(Integer code) {

    }
}
