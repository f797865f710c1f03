package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Clears spots and acne off the skin, as strong as the slider.
 */
public class AcneFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.skin_area;
    }

    @Override
    protected int getFeatureType() {
        return 22;
    }
}
