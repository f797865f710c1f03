package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Lights up the dark parts of the photo, as strong as the slider.
 */
public class FillLightFragment extends SliderGLFragment {

    public static FillLightFragment newInstance(MTGLSurfaceView surfaceView) {
        FillLightFragment fragment = new FillLightFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.beauty_fill_light;
    }

    @Override
    protected String getFilterName() {
        return "FillLight";
    }
}
