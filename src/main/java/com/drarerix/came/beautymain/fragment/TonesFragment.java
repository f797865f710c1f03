/*
 * Skin tone as a GL slider page with its own tone controller, bound to the page each time it
 * shows.
 */
package com.drarerix.came.beautymain.fragment;

import android.widget.SeekBar;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import beauty.effect.gl.controller.ToneController;

/**
 * Evens the skin tone, as strong as the slider: the tone effect, bound when the page shows, gets
 * the slider's value.
 */
public class TonesFragment extends SliderGLFragment {

    /**
     * One controller per page instance, created with the page and rebound on each show.
     */
    final ToneController toneController = new ToneController();

    public static TonesFragment newInstance(MTGLSurfaceView surfaceView) {
        TonesFragment fragment = new TonesFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    public void onShow() {
        super.onShow();
        bindController(toneController);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Runs on every change, including changes from code. The base class updates currentValue
        // only for user moves, so other changes resend the last user value. Example: 60 gives
        // strength 0.6.
        toneController.setStrength(currentValue / 100f);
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
