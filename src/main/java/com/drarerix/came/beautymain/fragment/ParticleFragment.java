/*
 * Particle effect screen with one slider from 0 to 100. Each time the fragment is shown, a new
 * ParticleController is created and bound and the slider is reset to 0. Moving the slider sets the
 * controller's intensity, marks the effect changed when the value is above 0 and shows a signed
 * value tip. A render is requested only when the finger lifts, and getParams reports the slider
 * position as a 0–1 fraction.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import beauty.effect.gl.controller.ParticleController;

import java.util.ArrayList;

/**
 * Single-slider particle effect. The controller exists only after onShow, so every use of it is
 * null-checked.
 */
public class ParticleFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener {

    private ParticleController particleController;

    private SeekBar seekBar;

    /**
     * Last progress sent to the controller; it does not change while the controller is null.
     */
    private int progressValue;


    /**
     * 初始化粒子效果控制器
     */
    private void initParticleController() {
        // Runs on every onShow, so each showing replaces any earlier controller with a new one
        // bound to the same surface view and GL container.
        particleController = new ParticleController(getActivity(), surfaceView, glContainer);
        bindController(particleController);
    }

    public static ParticleFragment newInstance(MTGLSurfaceView glSurfaceView) {
        ParticleFragment fragment = new ParticleFragment();
        fragment.setSurfaceView(glSurfaceView);
        return fragment;
    }


    /**
     * 通用的进度文本显示
     */
    private void showProgressText(int progress) {
        String tabName = getString(R.string.beauty_particle);
        // Positive values get "+ ", negative values get "- " and their magnitude, and 0 is shown
        // bare: 25 gives "+ 25", -7 gives "- 7", 0 gives "0".
        if (progress > 0) {
            showValueTip(tabName, "+ " + progress);
        } else if (progress < 0) {
            showValueTip(tabName, "- " + (-progress));
        } else {
            showValueTip(tabName, String.valueOf(progress));
        }
    }

    @Override
    protected String getFilterName() {
        return "particle";
    }

    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> params = new ArrayList<>();
        // Dividing by 100f keeps a fraction, so progress 40 gives 0.4 where integer division would
        // give 0. Needs seekBar, which is set in onViewCreated.
        params.add(seekBar.getProgress() / 100f);
        return params;

    }

    @Override
    public void onShow() {
        super.onShow();
        initParticleController();
        // Resetting after the new controller exists lets the listener push 0 to it, but only if
        // the progress was not already 0, since the bar notifies only on an actual change.
        if (seekBar != null)
            seekBar.setProgress(0);
    }

    @Override
    protected void onApply() {
        super.onApply();
        String progressValueString = "" + progressValue;



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_gl_single_seekbar_new_fragment, container, false);


        View llBeautyOperatorContainer = view.findViewById(R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, llBeautyOperatorContainer);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(R.string.beauty_particle);
        setCompareEnabled(false);
        seekBar = view.findViewById(R.id.sb_beauty);
        // A max of 100 keeps progress in 0–100, which matches the /100 scaling in getParams.
        seekBar.setMax(100);
        defaultProgress = 0;
        seekBar.setProgress(defaultProgress);
        seekBar.setSaveEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        // Re-read from the bar, so defaultProgress holds the value the bar actually accepted.
        defaultProgress = seekBar.getProgress();


    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // With no controller, progress is neither stored nor applied, but the tip and the contrast
        // button still update.
        if (particleController != null) {

            particleController.setIntensity(progress);
            progressValue = progress;
            setEffectChanged(progress > 0);
        }

        showProgressText(progress);
        if (defaultProgress == progress) {
            contrastButton.setVisibility(View.GONE);
        } else {
            contrastButton.setVisibility(View.VISIBLE);
            contrastButton.setBackgroundResource(R.drawable.beauty_contrast_btn_new_ic_sel);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Rendering waits until the drag ends instead of running on every progress step.
        requestRender();
    }

    @Override
    protected void resumeController() {

        if (particleController != null)
        particleController.resume();
    }

    @Override
    protected void pauseController() {

        if (particleController != null)
        particleController.pause();
    }


    @Override
    protected int getFeatureType() {
        return 41;
    }
}
