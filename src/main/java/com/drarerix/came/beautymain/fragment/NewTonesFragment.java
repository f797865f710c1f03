/*
 * Skin-tone screen driven by one seek bar. The bar's progress plus 50 becomes currentValue, which
 * tints the bar's thumb through a blend of four colors, triggers a re-render and is returned as
 * the single render parameter from getParams. Showing the fragment puts up a loading indicator and
 * queues GL setup on the executor. Pause and resume go straight to the ToneController.
 */
package com.drarerix.came.beautymain.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.util.ResUtil;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import beauty.effect.gl.controller.ToneController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewTonesFragment extends BaseOpenGLFragment {
    private static final int DEFAULT_TONE_VALUE = 50;

    /**
     * Created with the fragment, so resumeController and pauseController call it without a null
     * check.
     */
    ToneController toneController = new ToneController();

    SeekBar skinSeekBar;


    /**
     * Volatile, so a change made on one thread is seen by reads on other threads without locking.
     */
    volatile boolean isSetup = false;


    private int[] toneColors = new int[]{ResUtil.getColor(R.color.skin_tone_pale), ResUtil.getColor(R.color.skin_tone_natural),
            ResUtil.getColor(R.color.skin_tone_tan), ResUtil.getColor(R.color.skin_tone_tan)};



    @Override
    protected ArrayList<Float> getParams() {
        // The parameter is the raw currentValue (50 at the default), not a 0–1 fraction.
        ArrayList<Float> params = new ArrayList<>();
        params.add(currentValue);
        return params;
    }

    /**
     * Does nothing without a host activity. showLoading() runs on the calling thread before the
     * init task is queued on the executor.
     */
    public void initToneGl() {
        if (activity == null)
            return;

        showLoading();
        TaskExecutor.execute(new ToneInitGlTask(this, "ToneInitGL"));
    }

    @Override
    public void onShow() {
        super.onShow();
        initToneGl();
    }

    @Override
    protected void onApply() {
        super.onApply();
        reportSkinParams();
    }

    /**
     * Any nonzero check marks the effect as changed; only 0 clears it.
     */
    public void applyToggle(int check) {
        if (check != 0) {
            setEffectChanged(true);
        } else
            setEffectChanged(false);
    }

    private void reportSkinParams() {
        Map<String, String> params = new HashMap<>(4);
        params.put("肤色滑竿值", String.valueOf((int) (currentValue)));
        params.put("来源", "常规");
    }

    /**
     * Shifts by -100, so 150 becomes 50 and 100 becomes 0.
     */
    final int toOffsetValue(int i) {
        return i - 100;
    }

    @Override
    protected void onDismissTip() {
        // Only a tip that exists and is on screen is torn down. tipView is nulled first, so a
        // second call skips this branch.
        if (tipView != null && tipView.isShown()) {
            tipView = null;
            tipAnimation.cancel();
            tipLayout.setVisibility(View.GONE);
            onTipDismissed();
        }
        // The mode is set to 3 whether or not a tip was dismissed.
        setSelectedMode(3);
    }

    @Override
    protected String getFilterName() {
        return "Tone";
    }

    private ToastAnimationView noFaceToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.beauty_tones_fragment_new, container, false);
        noFaceToast = root.findViewById(R.id.tav_no_face_tones);
        skinSeekBar = root.findViewById(R.id.new_skin_seekbar);
        // With state saving off, a restored view state cannot overwrite the bar's progress.
        skinSeekBar.setSaveEnabled(false);
        skinSeekBar.setOnSeekBarChangeListener(seekBarListener);
        GradientDrawable thumbDrawable = (GradientDrawable) ResUtil.getDrawable(R.drawable.new_seekbar_thumb_bg);
        // The default 50 maps to 0.5 in the blend, between the second and third colors, at percent
        // (0.5 - 0.33) / 0.33, about 0.52.
        currentValue = 50f;
        thumbDrawable.setColor(getColorForValue(currentValue / 100));
        skinSeekBar.setThumb(thumbDrawable);
        View bottomMenuBar = root.findViewById(R.id.rl_bottom_menu_bar);
        View seekBarContainer = root.findViewById(R.id.new_skin_container);
        View beautyBottomMenu = root.findViewById(R.id.beauty_bottom_menu);
        seekBarContainer.setVisibility(View.VISIBLE);
        bottomMenuBar.setVisibility(View.GONE);
        BeautyViewUtils.adjustBottomMenu(activity, beautyBottomMenu);
        return root;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(R.string.beauty_skin_tone);
        setCompareEnabled(false);
        initCommonViews();
        // A source bitmap that is missing or recycled cannot be edited, so onBitmapInvalid runs
        // once the common views are ready.
        if (ControllerRegistry.getInstance().getSourceBitmap() == null
                || ControllerRegistry.getInstance().getSourceBitmap().isRecycled()) {
            onBitmapInvalid();
        }
    }


    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is offset by 50: progress 0 gives 50, and progress 30 gives 80, which
            // blends at 0.8 between the third and fourth colors.
            float fProgress = progress + 50f;
            currentValue = fProgress;
            int color = getColorForValue(fProgress / 100);
            ((GradientDrawable) seekBar.getThumb()).setColor(color);
            requestRender();
            // The contrast button is hidden only while the value equals defaultProgress.
            if (fProgress == defaultProgress) {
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

        }
    };



    @Override
    protected void resumeController() {

        toneController.resume();
    }

    @Override
    protected void pauseController() {

        toneController.pause();
    }

    public static BaseOpenGLFragment newInstance(MTGLSurfaceView glSurfaceView) {
        BaseOpenGLFragment fragment = new NewTonesFragment();
        fragment.setSurfaceView(glSurfaceView);
        return fragment;
    }

    // 按 0~1 的值在四个色值之间线性插值
    private int getColorForValue(float value) {
        int fromColor;
        int toColor;
        float percent;

        // Values at or below 0 return the first color and values of 0.99 or more return the last.
        // Between them the range splits into three bands of width 0.33. In each band, percent is
        // the position inside it, from 0 to 1; for example 0.4 gives (0.4 - 0.33) / 0.33, about
        // 0.21, between colors 0 and 1.
        if (value <= 0) {
            return toneColors[0];
        } else if (value > 0 && value < 0.33f) {
            fromColor = toneColors[0];
            toColor = toneColors[1];
            percent = (value) / 0.33f;
        } else if (value >= 0.33f && value < 0.66f) {
            fromColor = toneColors[1];
            toColor = toneColors[2];
            percent = (value - 0.33f) / (float) (0.33f);
        } else if (value >= 0.66f && value < 0.99f) {
            fromColor = toneColors[2];
            toColor = toneColors[3];
            percent = (value - 0.66f) / (float) (0.33f);
        } else {
            return toneColors[3];
        }
        int fromRed = Color.red(fromColor);
        int fromBlue = Color.blue(fromColor);
        int fromGreen = Color.green(fromColor);
        int toRed = Color.red(toColor);
        int toBlue = Color.blue(toColor);
        int toGreen = Color.green(toColor);
        // Each channel is blended on its own, and 0.5 is added before the int cast so the result
        // rounds instead of truncating; alpha is always opaque. For example, red going from 200 to
        // 100 at percent 0.25 gives 200 + (-25 + 0.5) = 175.5, which casts to 175.
        return Color.argb(0xFF,
                (int) (fromRed + ((toRed - fromRed) * percent + 0.5)),
                (int) (fromGreen + ((toGreen - fromGreen) * percent + 0.5)),
                (int) (fromBlue + ((toBlue - fromBlue) * percent + 0.5)));

    }

    @Override
    protected int getFeatureType() {
        return 21;
    }
}
