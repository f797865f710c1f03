package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Shapes the face with light and shade, as strong as the slider.
 */
public class CountouringFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.beauty_contouring;
    }

    @Override
    protected int getFeatureType() {
        return 24;
    }
}
