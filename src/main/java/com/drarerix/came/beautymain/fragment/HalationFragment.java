/*
 * Drives one halation effect on the GL surface from a single centred slider. create stores the
 * surface view, and onShow builds a HalationFilter and binds it to the base class. onViewCreated
 * sets the slider to 0..200 with its rest point in the middle, so dragging gives a signed
 * strength. Each user move updates currentValue, the filter strength, the value tip and the
 * contrast button, and getParams later reports currentValue as the only parameter.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;

import core.common.render.filter.HalationFilter;

import java.util.ArrayList;

public class HalationFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener{
    private HalationFilter halationFilter;

    public static BaseOpenGLFragment create(MTGLSurfaceView surfaceView) {
        HalationFragment fragment = new HalationFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> values = new ArrayList<>();
        values.add(currentValue);
        return values;
    }

    @Override
    protected String getFilterName() {
        return "Vignette";
    }

    /**
     * Does nothing without an activity, so halationFilter stays null until onShow runs with one
     * attached.
     */
    public void initFilter(){
        if(activity==null)return;
        halationFilter = new HalationFilter(activity, surfaceView, renderer);
        super.bindController(halationFilter);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The filter is rebuilt each time the fragment is shown, after the base class has done its
        // own show handling.
        initFilter();
    }

    @Override
    protected void onApply() {
        super.onApply();
        if(currentFilter!=null&&currentFilter.isReady()){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same single-slider layout is used by other fragments; the operator container is then
        // sized through BeautyViewUtils.
        View v = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        View operatorContainer = v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, operatorContainer);
        return v;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls report fromUser false and change nothing here, so only
        // drags reach the filter.
        if(fromUser) {
            // progress is centred on 100, so the value runs from -100 to 100
            int val = progress - 100;
            currentValue = val;
            // Strength is the signed value over 100; for example, progress 150 gives val 50 and
            // strength 0.5, and progress 30 gives val -70 and strength -0.7.
            halationFilter.setStrength(currentValue/100.0f);
            // Positive and negative values get an explicit "+ " or "- " prefix with the magnitude;
            // zero is shown bare.
            if (val > 0) {
                showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), "+ " + val);
            } else if (val < 0) {
                showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), "- " + (-val));
            } else {
                showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), String.valueOf(val));
            }
            // The contrast button is hidden only when the slider is back at its centre, which is
            // 100 after onViewCreated.
            if (progress == defaultProgress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
                contrastButton.setBackgroundResource(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_contrast_btn_new_ic_normal);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shows the current signed value as soon as a drag starts, before any change, using the
        // same centring as onProgressChanged.
        int val = seekBar.getProgress() - 100;
        if (val > 0) {
            showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), "+ " + val);
        } else if (val < 0) {
            showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), "- " + (-val));
        } else {
            showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette), String.valueOf(val));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Leaves the end-of-drag handling to the base class.
        onSeekFinished();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_vignette);
        setCompareEnabled(false);
        SeekBar mSeekBarSmooth = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_beauty);
        // A maximum of 200 with the default at half gives a symmetric -100..100 range around the
        // rest point.
        mSeekBarSmooth.setMax(200);
        defaultProgress = mSeekBarSmooth.getMax() / 2;
        mSeekBarSmooth.setProgress(defaultProgress);
        // Turning off state saving stops Android from restoring an older progress over the centred
        // default when the view is recreated.
        mSeekBarSmooth.setSaveEnabled(false);
        mSeekBarSmooth.setOnSeekBarChangeListener(this);
    }
}
