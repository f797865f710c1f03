package com.drarerix.came.beautymain.fragment.skin;

import com.drarerix.came.beautymain.fragment.SliderGLFragment;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The skin tools on one page: smooths, evens and clears the skin, as strong as the slider.
 */
public class BeautySkinFragment extends SliderGLFragment {

    public static BeautySkinFragment newInstance(MTGLSurfaceView surfaceView) {
        BeautySkinFragment fragment = new BeautySkinFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.skin_area;
    }

    @Override
    protected String getFilterName() {
        return "Skin";
    }

    @Override
    protected int getFeatureType() {
        return 20;
    }
}
