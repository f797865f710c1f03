/*
 * Use-case callback that records the path from a saved snapshot result as the view model's pageId.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTask;

class OperationConfigCallback implements UseCase.UseCaseCallback<SnapshotSaveTask.SnapshotResult> {
    final HomeBannerViewModel viewModel;

    OperationConfigCallback(HomeBannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Whatever getPath returns, including null, replaces the previous pageId.
     */
    @Override
    public void onSuccess(SnapshotSaveTask.SnapshotResult response) {
        // On error pageId keeps its previous value.
        viewModel.pageId = response.getPath();
    }

    @Override
    public void onError(Integer errorCode) {

    }

}
