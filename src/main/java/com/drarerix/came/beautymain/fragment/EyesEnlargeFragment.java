package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Enlarges the eyes of the selected face, as strong as the slider.
 */
public class EyesEnlargeFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.beauty_eyes;
    }

    @Override
    protected int getFeatureType() {
        return 26;
    }
}
