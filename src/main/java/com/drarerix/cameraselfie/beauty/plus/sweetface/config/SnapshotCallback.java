/*
 * Receives the result of the SnapshotSaveTask started by AdSnapshotManager.takeSnapshot and stores
 * the saved file path on the manager. That stored path blocks further snapshots until reset.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTask;

class SnapshotCallback implements UseCase.UseCaseCallback<SnapshotSaveTask.SnapshotResult> {

    final AdSnapshotManager manager;

    SnapshotCallback(AdSnapshotManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Integer error) {
        // On failure the path stays empty, so the next takeSnapshot call tries again.
        Debug.b("zpb", "截取图片失败");
    }

    @Override
    public void onSuccess(SnapshotSaveTask.SnapshotResult response) {
        Debug.b("zpb", "截取图片成功");
        manager.path = response.getPath();
    }
}
