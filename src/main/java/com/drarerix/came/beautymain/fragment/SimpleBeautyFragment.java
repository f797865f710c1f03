package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * One tap beauty: smooths, brightens and slims at once, as strong as the slider.
 */
public class SimpleBeautyFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.if_beauty;
    }

    @Override
    protected int getFeatureType() {
        return 19;
    }
}
