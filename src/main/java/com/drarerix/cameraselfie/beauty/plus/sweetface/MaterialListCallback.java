package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.material.MaterialLoader;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.material.bean.PromotionMaterial;

import java.util.List;

class MaterialListCallback implements MaterialLoader.OnMaterialsLoaded {
    final HomeViewModel viewModel;

    MaterialListCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passes the loaded list and the app context to the shared PromotionManager.
     */
    @Override
    public void onLoaded(List<PromotionMaterial> list) {
        PromotionManager.getInstance().init(viewModel.getAppContext(), list);
    }
}
