package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;

/**
 * A GL tool page that works on the faces of the photo with one strength slider (sb_beauty) in its
 * operator panel (ll_beauty_operator_container).
 */
public abstract class BaseOpenGLMultiFaceFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener {

    protected SeekBar faceSeekBar;
    protected View contentPanel;
    /**
     * The strength for the faces, 0..100.
     */
    protected int faceProgress;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        faceSeekBar = view.findViewById(R.id.sb_beauty);
        if (faceSeekBar != null) {
            faceSeekBar.setOnSeekBarChangeListener(this);
        }
        contentPanel = view.findViewById(R.id.ll_beauty_operator_container);
    }

    /**
     * The strength out of 1.
     */
    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> params = new ArrayList<>();
        params.add(faceProgress / 100f);
        return params;
    }

    /**
     * The effect's controller is ready; the page reads its state.
     */
    protected void onUpdateProcessor() {
    }

    /**
     * The page may show its guide.
     */
    protected void onShowHint() {
    }

    /**
     * The strength for the faces; pages hand it on to their effect.
     */
    protected void setFaceProgress(int progress) {
        faceProgress = progress;
        if (faceSeekBar != null) {
            faceSeekBar.setProgress(progress);
        }
    }

    /**
     * Shows the strength and whether it changes the photo.
     */
    protected void refreshFaceUi() {
        setEffectChanged(faceProgress != defaultProgress);
    }

    protected void setFaceEnabled(boolean enabled) {
        if (faceSeekBar != null) {
            faceSeekBar.setEnabled(enabled);
        }
    }

    /**
     * No face to work on: nothing is being worked out and nothing can be compared.
     */
    protected void onProcessorNotReady() {
        hideLoading();
        setCompareEnabled(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            setFaceProgress(progress);
            refreshFaceUi();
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
