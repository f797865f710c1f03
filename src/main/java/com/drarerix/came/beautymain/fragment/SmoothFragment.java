/*
 * Skin smoothing as a GL slider page: the factory binds the given surface view, and the base class
 * turns the slider value into the one parameter of the filter named here.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Smooths the skin of the faces, as strong as the slider.
 */
public class SmoothFragment extends SliderGLFragment {

    public static SmoothFragment newInstance(MTGLSurfaceView surfaceView) {
        SmoothFragment fragment = new SmoothFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.beauty_smooth;
    }

    @Override
    protected String getFilterName() {
        return "Smooth";
    }

    @Override
    protected int getFeatureType() {
        return 20;
    }
}
