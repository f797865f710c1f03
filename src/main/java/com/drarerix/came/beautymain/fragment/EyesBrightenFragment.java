/*
 * Brightens eyes on detected faces in the GL image: a slider sets the strength, and a thumb picker
 * sets the processor's aiming size. onShow starts GL setup on the task executor behind a loading
 * state. Once the processor reports ready, onUpdateProcessor pushes faceProgress as strength /
 * 100, or disables face controls if no face was found. onShowHint then reveals the content panel
 * that onViewCreated hid. On apply, and when the state is written to the stack model, the current
 * progress and processor data are recorded.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.ChooseThumbView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import core.image.effect.processor.EyesProcessor;
import foundation.common.prefs.PrefsUtil;

import java.util.HashMap;

public class EyesBrightenFragment extends BaseOpenGLMultiFaceFragment {
    EyesProcessor processor;
    private final static int TYPE_ID = 1;

    public static BaseOpenGLFragment newInstance(MTGLSurfaceView imageView) {
        BaseOpenGLFragment f = new EyesBrightenFragment();
        f.setSurfaceView(imageView);
        return f;
    }

    @Override
    protected void onUpdateProcessor() {
        if (processor != null && processor.isReady()) {
            if (processor.hasFace()) {
                if (processor.needsReset() || !processor.hasProcessedFace()) {
                    faceProgress = 0;
                }
                setFaceProgress(faceProgress);
                refreshFaceUi();
            } else {
                setFaceEnabled(false);
                onProcessorNotReady();
            }
        }
    }

    @Override
    protected void onShowHint() {
        if (processor != null && processor.isReady()) {
            // The tutorial plays only when this preference flag is set; the panel is revealed
            // either way.
            if (PrefsUtil.getBoolean(BaseApplication.getApplication(),
                    "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO")) {
                showTutorial();
            }
            contentPanel.setVisibility(View.VISIBLE);
            onTipShown();
        }
    }

    public void initGl() {
        showLoading();
        // showLoading runs first, then GL setup runs on the task executor.
        TaskExecutor.execute(new GlInitTask(this, "EyesBright initGL"));
    }

    @Override
    public void onShow() {
        super.onShow();
        initGl();
        // GL setup runs asynchronously, so if processor is not yet set, this aiming-size call has
        // no effect.
        applyStrength(0.25f, false);
    }

    @Override
    protected void onApply() {
        super.onApply();
        // The statistics map is filled with the face progress under this feature's label.
        HashMap<String, String> map = new HashMap<>(4);
        if (processor != null) {
            processor.fillStatistics(map, faceProgress, "亮眼");
        }
    }

    @Override
    protected void onDismissTip() {
        if (tipView != null) {
            // The hint is torn down only if it is on screen; setSelectedMode runs either way.
            if (tipView.isShown()) {
                tipView = null;
                tipAnimation.cancel();
                tipLayout.setVisibility(View.GONE);

                onTipDismissed();
            }
        }

        setSelectedMode(12);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_eyes_brighten_fragment_new, container, false);
        ChooseThumbView ctv_beauty_aiming_size = view.findViewById(R.id.ctv_beauty_aiming_size);
        ctv_beauty_aiming_size.setOnCheckedPositionListener(new ThumbListener());
        // Position 1 corresponds to 1/4 = 0.25, the strength applied in onShow.
        ctv_beauty_aiming_size.setmPosition(1);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            showValue(progress, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        showValue(seekBar.getProgress(), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel stays invisible until onShowHint finds the processor ready.
        faceSeekBar.setProgress(BeautyData.getDefaultProgress());
        contentPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setFaceProgress(int progress) {
        super.setFaceProgress(progress);
        if (processor != null) {
            // Progress 0 to 100 maps to strength 0 to 1, e.g. 60 gives 0.6.
            processor.setStrength(progress / 100f);
        }
    }

    /**
     * Positive values get a plus prefix, e.g. 30 shows as + 30, while 0 shows as 0.
     */
    private void showValue(int progress, boolean send) {
        String title = getString(R.string.beauty_eyes_brighten);
        int originValue = progress;
        String value = String.valueOf(originValue);
        if (originValue > 0) {
            value = "+ " + value;
        }

        if (send) {
            showValueTip(title, value);
        } else {
            showValueTip(title, value);
        }
    }

    private void applyStrength(float strength, boolean showView) {
        // Maps a strength from 0 to 1 onto an aiming size from 6 to 12: 0.25 gives (12 + 3) / 2 =
        // 7.5, and 1 gives 12.
        float value = (12 + strength * 12) / 2f;
        if (processor != null) {
            processor.setAimingSize(value, showView);
        }
    }


    @Override
    public void applyToModel(ImageStackModel model) {
        super.applyToModel(model);
        // The stack entry gets the face progress, and the processor's mode only when a processor
        // exists.
        model.setProgress(faceProgress);
        if (processor != null) {
            model.setOperaMode(processor.getOperaMode());
        }
    }

    /**
     * Relays picker events. Discrete positions are divided by 4, so positions 0 to 4 give strength
     * 0 to 1, while continuous moves pass their fraction directly; both show the aiming size.
     * onStop tells the processor the size has been chosen.
     */
    private class ThumbListener implements ChooseThumbView.ThumbPositionListener {

        @Override
        public void onStop() {
            if (processor != null) {
                processor.onAimingSizeChosen();
            }
        }

        @Override
        public void onPositionChecked(int position) {
            applyStrength(position / 4f, true);
        }

        @Override
        public void onPositionChanged(float seekBarPosition) {
            applyStrength(seekBarPosition, true);
        }
    }

    @Override
    protected String getFilterName() {
        return "Brighten";
    }

    @Override
    protected int getFeatureType() {
        return 27;
    }
}
