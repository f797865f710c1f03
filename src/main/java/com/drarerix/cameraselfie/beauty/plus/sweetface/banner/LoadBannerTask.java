/*
 * Background task that loads the top banner collection from BannerRepository, hands it to the view
 * model, and then arranges for a later update through an observer.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import com.drarerix.came.backend.bean.TopBannerCollection;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.AdEventTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.ServiceLocator;

import core.common.prefs.BannerRepository;

class LoadBannerTask extends NamedTask {
    final HomeBannerViewModel viewModel;

    LoadBannerTask(HomeBannerViewModel viewModel, String name) {
        super(name);
        this.viewModel = viewModel;
    }

    @Override
    public void execute() {
        TopBannerCollection collection = BannerRepository.loadTopBannerCollection();
        // The ad listener is attached only when the service locator has an entry under this key.
        AdEventTracker manager = ServiceLocator.getInstance().get("MTOperationAdManager");
        if (manager != null) {
            manager.setAdListener(viewModel.getAdListener());
        }
        // Stored data is handled first, with false. The update that follows arrives through
        // CollectionObserver with true.
        viewModel.handleCollection(collection, false);
        MainHandler.post(new ObserveCollectionTask(this));
    }

}
