/*
 * One-shot observer of the shared top banner collection. The first value it receives goes to the
 * view model's handleCollection with true, and it then removes itself, so later values are
 * ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.drarerix.came.backend.bean.TopBannerCollection;

import common.data.holder.AppDataHolder;

class CollectionObserver implements Observer<TopBannerCollection> {

	final ObserveCollectionTask observeTask;

	CollectionObserver(ObserveCollectionTask observeTask) {
		this.observeTask = observeTask;
	}

	@Override
	public void onChanged(@Nullable TopBannerCollection collection) {
		observeTask.task.viewModel.handleCollection(collection, true);
		AppDataHolder.getInstance().getTopBannerCollection().removeObserver(this);
	}
}
