/*
 * Drives one highlight effect on the GL surface from a single slider that runs up from zero.
 * create stores the surface view, and onShow builds a HighLightFilter and binds it to the base
 * class. Each user drag writes the raw progress into currentValue, scales it into the filter
 * strength, updates the value tip and shows the contrast button whenever the bar is away from its
 * initial position. getParams reports currentValue as the only parameter.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;

import core.common.render.filter.HighLightFilter;

import java.util.ArrayList;

public class HighLightFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener{
    private HighLightFilter highLightFilter;

    public static BaseOpenGLFragment create(MTGLSurfaceView surfaceView) {
        HighLightFragment fragment = new HighLightFragment();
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
        return "Highlight";
    }

    /**
     * Skipped without an activity, so highLightFilter is only set once onShow runs with one
     * attached.
     */
    public void initFilter(){
        if(activity==null)return;
        highLightFilter = new HighLightFilter(activity, surfaceView, renderer);
        super.bindController(highLightFilter);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The filter is rebuilt on every show, after the base class show logic.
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
        // Shares the single-slider layout; the operator container is fitted by BeautyViewUtils.
        View v = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_gl_single_seekbar_new_fragment, container, false);
        View operatorContainer = v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, operatorContainer);
        return v;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are acted on; progress set in code arrives with fromUser false.
        if(fromUser) {
            currentValue = progress;
            // Progress maps straight to strength over 100; for example, progress 40 gives strength
            // 0.4 and the tip "+ 40".
            highLightFilter.setStrength(currentValue/100.0f);
            if (progress > 0) {
                showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights), "+ " + progress);
            } else{
                showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights), String.valueOf(progress));
            }
            // defaultProgress is whatever the bar held when the view was created, so the contrast
            // button disappears when the user drags back to that point.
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
        // The tip shows the raw progress at the start of a drag, with no centring.
        int val = seekBar.getProgress();
        if (val > 0) {
            showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights), "+ " + val);
        } else{
            showValueTip(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights), String.valueOf(val));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // End-of-drag handling is left to the base class.
        onSeekFinished();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_highlights);
        setCompareEnabled(false);
        SeekBar mSeekBarSmooth = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_beauty);
        // With state saving off, a recreated view keeps the layout's progress instead of a
        // restored one.
        mSeekBarSmooth.setSaveEnabled(false);
        mSeekBarSmooth.setOnSeekBarChangeListener(this);
        // Read after the listener is attached but without calling setMax or setProgress, so the
        // default comes from the layout itself.
        defaultProgress = mSeekBarSmooth.getProgress();
    }
}
