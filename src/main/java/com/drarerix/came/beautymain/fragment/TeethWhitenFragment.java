/*
 * Teeth whitening as a GL slider page: the factory binds the given surface view, and the base
 * class passes the slider value, scaled to 0..1, to the filter named here.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Whitens the teeth, as strong as the slider.
 */
public class TeethWhitenFragment extends SliderGLFragment {

    public static TeethWhitenFragment newInstance(MTGLSurfaceView surfaceView) {
        TeethWhitenFragment fragment = new TeethWhitenFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.beauty_teeth_whiten;
    }

    @Override
    protected String getFilterName() {
        return "TeethWhiten";
    }

    @Override
    protected int getFeatureType() {
        return 29;
    }
}
