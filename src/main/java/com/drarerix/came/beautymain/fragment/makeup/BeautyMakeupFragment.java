/*
 * Supplies the makeup page's settings to a shared slider page: a title string, the filter name
 * "Makeup" and a feature type number. The page is created already bound to the given GL surface
 * view.
 */
package com.drarerix.came.beautymain.fragment.makeup;

import com.drarerix.came.beautymain.fragment.SliderGLFragment;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Puts makeup on the faces, as strong as the slider.
 */
public class BeautyMakeupFragment extends SliderGLFragment {

    public static BeautyMakeupFragment newInstance(MTGLSurfaceView surfaceView) {
        BeautyMakeupFragment fragment = new BeautyMakeupFragment();
        // The surface view is set right after construction, before the fragment is attached
        // anywhere.
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.if_beauty;
    }

    @Override
    protected String getFilterName() {
        return "Makeup";
    }

    @Override
    protected int getFeatureType() {
        return 40;
    }
}
