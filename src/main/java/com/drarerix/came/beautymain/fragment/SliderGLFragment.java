/*
 * Base for GL tool pages driven by one slider. onCreateView builds the shared slider panel, and
 * onViewCreated sets the subclass title. Each user move stores the value in currentValue, shows a
 * tip and asks for a redraw. getParams hands the renderer that value scaled to 0..1, and letting
 * go of the slider calls onSeekFinished.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.util.ArrayList;

/**
 * A GL tool page with one strength slider, 0..100 from 0: the step applied keeps the strength out
 * of 1.
 */
public abstract class SliderGLFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * The page's title, or 0 for none.
     */
    protected abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return SliderPanel.create(inflater.getContext(), 100, 0, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (titleView != null && getTitleRes() != 0) {
            titleView.setText(getTitleRes());
        }
    }

    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> params = new ArrayList<>();
        // Example: progress 35 gives the single parameter 0.35.
        params.add(currentValue / 100f);
        return params;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            currentValue = progress;
            showProgressTip(getTitleRes() != 0 ? getString(getTitleRes()) : "", progress, true);
            // The effect counts as changed whenever the value differs from defaultProgress, so
            // moving back to it clears the change flag.
            setEffectChanged(progress != defaultProgress);
            requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onSeekFinished();
    }
}
