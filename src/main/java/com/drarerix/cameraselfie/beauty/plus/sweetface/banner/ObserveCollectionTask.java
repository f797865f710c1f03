/*
 * Runnable posted through MainHandler by LoadBannerTask. It creates a CollectionObserver, keeps it
 * on the view model, and registers it with observeForever on the shared banner collection.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import common.data.holder.AppDataHolder;

class ObserveCollectionTask implements Runnable {
    final LoadBannerTask task;

    ObserveCollectionTask(LoadBannerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.viewModel.collectionObserver = new CollectionObserver(this);
        AppDataHolder.getInstance().getTopBannerCollection().observeForever(task.viewModel.collectionObserver);
    }

}
