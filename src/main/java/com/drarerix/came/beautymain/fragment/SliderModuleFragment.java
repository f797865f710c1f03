/*
 * Base for face tool pages with one strength slider. It builds the shared slider panel and keeps
 * the last value the user moved to. On release it applies the bar's value through the multi face
 * controller, between showing and hiding the loading view. applyToModel records the stored value
 * on the image stack model both as progress and as one parameter scaled to 0..1.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.MultiFaceBeautyController;
import com.drarerix.came.beautymain.nativecontroller.NativeController;

import java.util.Collections;

/**
 * A face tool page with one strength slider, 0..100 from 0. Letting go of the slider works the
 * strength out on the selected face; the step applied keeps it out of 1.
 */
abstract class SliderModuleFragment extends BaseBeautyModuleFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Created lazily by createController and then reused, so repeated calls return the same
     * controller.
     */
    MultiFaceBeautyController controller;
    /**
     * Last value from a user move; changes made from code do not update it.
     */
    private int progress;

    /**
     * The page's title, or 0 for none.
     */
    protected abstract int getTitleRes();

    @Override
    protected NativeController createController() {
        if (controller == null) {
            controller = new MultiFaceBeautyController();
        }
        return controller;
    }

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

    /**
     * Works the strength out on the selected face.
     */
    protected void applyProgress(int progress) {
        showLoading();
        applyEffect(getModuleKey(), progress, true);
        hideLoading();
    }

    @Override
    public void applyToModel(ImageStackModel model) {
        super.applyToModel(model);
        model.setProgress(progress);
        // Example: progress 40 is stored as 40 and passed as the parameter list [0.4].
        model.setParameters(Collections.singletonList(progress / 100f));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.progress = progress;
            showProgressTip(getTitleRes() != 0 ? getString(getTitleRes()) : "", progress, true);
            // Compare is enabled only while the user's value is above 0, the slider's start.
            setCompareEnabled(progress != 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideValueTip();
        // Applies the bar's own progress, which can differ from the stored field if the bar was
        // set from code.
        applyProgress(seekBar.getProgress());
    }
}
