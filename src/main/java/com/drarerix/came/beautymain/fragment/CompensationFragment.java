/*
 * Lets one slider GL page serve three light corrections: the mode set by newInstance picks both
 * the title and the GL filter name. newInstance also binds the given surface view, which the plain
 * constructor leaves unset.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Corrects one thing of the photo's light, as strong as the slider: its color temperature
 * (mode 0), its shadows (1) or fades it (2).
 */
public class CompensationFragment extends SliderGLFragment {

    public static final int MODE_TEMPERATURE = 0;
    public static final int MODE_SHADOWS = 1;
    public static final int MODE_FADE = 2;

    /**
     * Any value other than 1 or 2 falls back to temperature in both getters below, so title and
     * filter always agree.
     */
    private int mode = MODE_TEMPERATURE;

    public static CompensationFragment newInstance(MTGLSurfaceView surfaceView, int mode) {
        CompensationFragment fragment = new CompensationFragment();
        fragment.setSurfaceView(surfaceView);
        fragment.mode = mode;
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        if (mode == MODE_SHADOWS) {
            return R.string.beauty_shadows;
        }
        return mode == MODE_FADE ? R.string.beauty_fade : R.string.beauty_temperature;
    }

    @Override
    protected String getFilterName() {
        // Must stay paired with getTitleRes: mode 2 gives both Fade and beauty_fade, mode 1
        // Shadows and beauty_shadows.
        if (mode == MODE_SHADOWS) {
            return "Shadows";
        }
        return mode == MODE_FADE ? "Fade" : "ColorTemperature";
    }
}
