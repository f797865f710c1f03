/*
 * Receives the loaded experiment list from ConfigLoader and passes it, together with the view
 * model's application, to the shared PromotionManager instance.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.ConfigLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.data.model.ExperimentData;

import java.util.List;

class MaterialListCallback implements ConfigLoader.Callback {
    final HomeViewModel viewModel;

    MaterialListCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLoaded(List<ExperimentData> list) {
        // Runs on every delivery of the callback, so PromotionManager.init is called once per load
        // with the list exactly as received.
        PromotionManager.getInstance().init(viewModel.getApplication(), list);
    }
}
