package com.drarerix.came.beautymain.fragment.eye;

import com.drarerix.came.beautymain.fragment.SliderGLFragment;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The eye tools on one page: enlarges and brightens the eyes, as strong as the slider.
 */
public class BeautyEyeFragment extends SliderGLFragment {

    public static BeautyEyeFragment newInstance(MTGLSurfaceView surfaceView) {
        BeautyEyeFragment fragment = new BeautyEyeFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.eye_area;
    }

    @Override
    protected String getFilterName() {
        return "Eye";
    }

    @Override
    protected int getFeatureType() {
        return 26;
    }
}
