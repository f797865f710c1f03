package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Evens the skin tone, as strong as the slider.
 */
public class TonesFragment extends SliderGLFragment {

    public static TonesFragment newInstance(MTGLSurfaceView surfaceView) {
        TonesFragment fragment = new TonesFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.beauty_skin_tone;
    }

    @Override
    protected String getFilterName() {
        return "Tones";
    }

    @Override
    protected int getFeatureType() {
        return 21;
    }
}
