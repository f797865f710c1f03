package com.drarerix.came.beautymain.fragment;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Enhances the photo's detail and color, as strong as the slider.
 */
public class AIEnhanceFragment extends SliderModuleFragment {

    @Override
    protected int getTitleRes() {
        return R.string.beauty_sharpen;
    }
}
