/*
 * Callback for the prefetch use case. Both the success and the error handler are empty, so results
 * are dropped and the view model passed in is only stored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.PrefetchTask.PrefetchResult;

class PrefetchCallback implements UseCase.UseCaseCallback<PrefetchResult> {
    final HomeBannerViewModel viewModel;

    PrefetchCallback(HomeBannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PrefetchResult response) {

    }

    @Override
    public void onError(Integer errorCode) {
    }

}
