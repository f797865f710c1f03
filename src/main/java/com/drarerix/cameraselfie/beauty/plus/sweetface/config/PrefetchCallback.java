/*
 * Callback for the PrefetchTask started by AdSnapshotManager.prefetch. Both outcomes are ignored,
 * so the manager's stored path stays set after sending.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.PrefetchTask;

class PrefetchCallback implements UseCase.UseCaseCallback<PrefetchTask.PrefetchResult>{

    final AdSnapshotManager manager;

    PrefetchCallback(AdSnapshotManager manager){
        this.manager = manager;
    }

    @Override
    public void onSuccess(PrefetchTask.PrefetchResult response) {

    }

    @Override
    public void onError(Integer error) {

    }
}
