/*
 * Adjusts the brightness, contrast or saturation of the GL image with one slider; newInstance
 * fixes the mode before the view is created. The slider runs from 0 to 200 with 100 as neutral.
 * onProgressChanged turns progress into a signed offset in currentValue, sends offset / 100 to the
 * processor setter for the mode, and shows the offset as a tip. The processor is created in
 * onShow, and getParams reports the raw offset.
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

import core.image.effect.processor.EnhanceProcessor;

import java.util.ArrayList;

/**
 * 对比度，亮度，饱和度
 */
public class EnhanceFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mode values checked by getFilterName, showValue, onViewCreated and onProgressChanged. Any
     * other value is named Saturation by getFilterName but sends nothing to the processor.
     */
    public static final int CONTRAST = 1;
    public static final int BRIGHTNESS = 0;
    public static final int SATURATION = 2;

    private EnhanceProcessor processor;
    private int mode = BRIGHTNESS;
    /**
     * Neutral slider position, 100; the compare button is hidden while the progress equals it.
     */
    protected int defaultProgress;

    public static EnhanceFragment newInstance(MTGLSurfaceView imageView, int mode) {
        EnhanceFragment f = new EnhanceFragment();
        f.setSurfaceView(imageView);
        f.setMode(mode);
        return f;
    }

    @Override
    protected String getFilterName() {
        if (mode == BRIGHTNESS) {
           return "Brightness";
        } else if (mode == CONTRAST) {
            return "Contrast";
        } else {
            return "Saturation";
        }
    }

    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> floatArrayList = new ArrayList<>();
        // Raw offset from -100 to 100, not divided by 100 as it is for the processor.
        floatArrayList.add(currentValue);
        return floatArrayList;
    }

    /**
     * Signs the tip explicitly: 50 shows as + 50, -70 as - 70, and 0 as 0.
     */
    private void showValue(int value) {
        String title = getString(R.string.beauty_brightness);
        if (mode == CONTRAST) {
            title = getString(R.string.beauty_contrast);
        } else if (mode == SATURATION) {
            title = getString(R.string.beauty_saturation);
        }
        if (value > 0) {
            showValueTip(title, "+ " + value);
        } else if (value < 0) {
            showValueTip(title, "- " + (-value));
        } else {
            showValueTip(title, String.valueOf(value));
        }
    }

    protected int getMode() {
        return mode;
    }

    public void initProcessor() {
        // Without an activity the processor stays null.
        if (activity == null) {
            return;
        }
        processor = new EnhanceProcessor(activity, surfaceView, renderer);
        super.bindController(processor);
    }

    @Override
    public void onShow() {
        super.onShow();
        initProcessor();
    }

    @Override
    protected void onApply() {
        super.onApply();
        if (currentFilter != null && currentFilter.isModified()) {
            switch (mode) {
                case BRIGHTNESS:

                    break;
                case CONTRAST:

                    break;
                case SATURATION:

                    break;
                default:
                    break;
            }
        }
    }

    protected void setMode(int type) {
        mode = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_gl_single_seekbar_new_fragment, container, false);

        View menu = view.findViewById(R.id.ll_beauty_operator_container);

        BeautyViewUtils.fitOperatorContainer(this.activity, menu);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Centers the range on zero: progress 150 gives 50, so the setter receives 0.5;
            // progress 30 gives -70 and -0.7.
            currentValue = (progress - 100) * 1f;
            if (mode == BRIGHTNESS) {
                processor.setBrightness(currentValue / 100.f);
            } else if (mode == CONTRAST) {
                processor.setContrast(currentValue / 100.f);
            } else if (mode == SATURATION) {
                processor.setSaturation(currentValue / 100.f);
            }
            showValue((int) currentValue);
            // The compare button shows only when the value differs from neutral.
            if (defaultProgress == progress) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
                contrastButton.setBackgroundResource(R.drawable.beauty_contrast_btn_new_ic_normal);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shows the current offset as soon as the slider is touched, e.g. 0 at the neutral
        // position.
        showValue(seekBar.getProgress() - 100);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onSeekFinished();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int titleId = R.string.beauty_brightness;
        if (mode == CONTRAST) {
            titleId = R.string.beauty_contrast;
        } else if (mode == SATURATION) {
            titleId = R.string.beauty_saturation;
        }
        titleView.setText(titleId);

        SeekBar seekBar = view.findViewById(R.id.sb_beauty);
        setCompareEnabled(false);
        // 200 steps split evenly around a neutral 100.
        seekBar.setMax(200);
        defaultProgress = seekBar.getMax() / 2;
        seekBar.setProgress(defaultProgress);
        // Stops the system from restoring an old position on recreation, so the bar starts at
        // neutral, matching the unprocessed image.
        seekBar.setSaveEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        defaultProgress = seekBar.getProgress();
    }
}
