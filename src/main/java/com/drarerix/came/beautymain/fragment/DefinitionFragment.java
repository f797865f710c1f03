/*
 * Gives the shared slider GL page the sharpen title and the Definition filter name. newInstance
 * binds the given surface view before returning.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Sharpens the photo, as strong as the slider.
 */
public class DefinitionFragment extends SliderGLFragment {

    /**
     * Use this instead of the constructor, which on its own sets no surface view.
     */
    public static DefinitionFragment newInstance(MTGLSurfaceView surfaceView) {
        DefinitionFragment fragment = new DefinitionFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.beauty_sharpen;
    }

    @Override
    protected String getFilterName() {
        return "Definition";
    }
}
