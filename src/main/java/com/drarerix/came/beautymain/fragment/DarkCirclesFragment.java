package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Lightens the dark circles under the eyes, as strong as the slider.
 */
public class DarkCirclesFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.eye_area;
    }

    @Override
    protected int getFeatureType() {
        return 28;
    }
}
