/*
 * Runs nose narrowing on a native multi-face controller and shows the result in a zoomable
 * GestureImageView. createController makes a single NarrowNoseController that the other methods
 * null-check. The flags viewReady and faceReady let processDefault run the first pass once, and
 * only once both the view and the face are ready. Later slider or auto-bar changes reach
 * processNose, which disables the slider and calls applyProgress on a TaskExecutor thread. Apply
 * and cancel first push the view matrix into the registry, then run the base logic off the UI
 * thread. When the registry is active and the auto-nose test flag is on, a BeautyAutoSeekBar
 * bottom bar replaces the plain slider.
 */
package com.drarerix.came.beautymain.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.utils.display.DisplayUtils;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.nativecontroller.BeautyController2;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.NarrowNoseController;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.beautymain.widget.BeautyAutoSeekBar;
import com.drarerix.came.beautymain.widget.MirrorSeekBar;
import com.drarerix.came.beautymain.widget.gesturewidget.FaceHotAreaView;
import com.drarerix.came.beautymain.widget.gesturewidget.GestureImageView;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import foundation.common.prefs.PrefsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NarrowNoseFragment extends BaseNativeMultiFaceFragment {

    SeekBar seekBarLevel;

    GestureImageView processView;
    NarrowNoseController noseController;
    /**
     * Set in onViewCreated; together with faceReady it gates processDefault.
     */
    private boolean viewReady;
    /**
     * Set in onFaceReady once the base class reports the face data.
     */
    private boolean faceReady;
    /**
     * Set after the first default pass is queued, so processDefault never runs twice for this
     * fragment.
     */
    private boolean defaultProcessed;
    ToastAnimationView noFaceToast;
    private View bottomMenu;
    protected float scaleValue;
    FaceHotAreaView hotAreaView;

    BeautyAutoSeekBar autoSeekBar;

    private View operatorContainer;
    private View newBottomBar;
    private View oldBottomBar;
    // false when no face was found, which blocks nose processing
    private boolean processEnabled = true;
    String funcName = "";
    boolean noseTouched = false;

    LottieAnimationView fingerAnimView;

    boolean projectMatrixSet = false;

    /**
     * True when the controller has already processed but the registry is inactive; the slider then
     * starts at 0 instead of the stored nose progress.
     */
    boolean startFromZero;

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing();
    }

    private boolean isNoseEnabled() {
        // Both the registry and the auto-nose test flag must be on; this selects the auto bar in
        // onViewCreated and skips the early tutorial.
        return ControllerRegistry.getInstance().isActive() && AbTestHelper.isAutoNoseEnabled();
    }

    /**
     * With the preview-matrix flag on, processing waits until the finger is lifted; otherwise
     * every user step is processed at once. The tip updates on each step either way.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                showProgressTip(funcName, progress, true);
                if (!AbTestHelper.isPreviewMatrixEnabled()) {
                    processNose(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (AbTestHelper.isPreviewMatrixEnabled()) {
                processNose(seekBar.getProgress());
            }
        }
    };

    final void reportNoseEvent(String typeStr) {
        if (noseController != null && noseController.getRegistry().isActive()) {
            Map<String, String> map = new HashMap<>(4);
            map.put("方式", typeStr);
            map.put("位置", "鼻子");
        }
    }

    /**
     * Does nothing when no face was found, the controller is missing or the activity is finishing.
     * showLoading runs on the calling thread, and applyProgress runs later on a TaskExecutor
     * thread, after which the slider is let go again.
     */
    final void processNose(final int progress) {
        if (!processEnabled || noseController == null || isActivityGone()) {
            return;
        }
        showLoading();
        TaskExecutor.execute(new NamedTask("NarrowNose Process") {
            @Override
            public void execute() {
                // hideLoading runs on the worker thread after the result is in; setLoadingState
                // moves the slider change back to the UI thread.
                noseController.applyProgress(progress);
                hideLoading();
            }
        });
    }

    @Override
    protected int getPendingFaceIndex() {
        return BeautyData.getNoseProgress();
    }

    @Override
    protected int getFaceMode() {
        // Reports face mode 1 in the registry's alt mode and 0 otherwise.
        if(ControllerRegistry.getInstance().isAltMode()){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    protected BeautyController2 createController() {
        // Made lazily and kept, so later calls return the same controller that onCreateView and
        // the processing paths rely on.
        if (noseController == null) {
            noseController = new NarrowNoseController();
        }
        return noseController;
    }

    @Override
    protected void onApply() {
        if (activity == null || noseController == null || isActivityGone()) {
            return;
        }
        if (fingerAnimView != null) {
            fingerAnimView.clearAnimation();
        }
        showLoading();
        // The matrix is copied on the UI thread before the base apply is queued, so the worker
        // sees the view's current zoom.
        updateProjectMatrix();
        TaskExecutor.execute(new NamedTask("NarrowNose Apply") {
            @Override
            public void execute() {
                // NarrowNoseFragment.super reaches the base onApply from inside the anonymous
                // task, not this override, which would only queue another task.
                NarrowNoseFragment.super.onApply();
            }
        });
    }

    /**
     * The step keeps the strength last worked out.
     */
    @Override
    public void applyToModel(ImageStackModel model) {
        // After the base fill, the model takes the progress and parameters of the newest step in
        // the controller's image stack; an empty stack leaves the base values untouched.
        super.applyToModel(model);
        List<ImageStackModel> steps = noseController.getImageStack();
        if (!steps.isEmpty()) {
            ImageStackModel last = steps.get(steps.size() - 1);
            model.setProgress(last.getProgress());
            model.setParameters(last.getParameters());
        }
    }

    @Override
    protected void onCancel() {
        if (activity == null || noseController == null || isActivityGone()) {
            return;
        }
        if (fingerAnimView != null) {
            fingerAnimView.clearAnimation();
        }
        showLoading();
        // Cancel follows the same order as apply: stop the finger animation, disable the slider,
        // push the matrix, then run the base cancel on a worker.
        updateProjectMatrix();
        TaskExecutor.execute(new NamedTask("NarrowNose Cancel") {
            @Override
            public void execute() {
                NarrowNoseFragment.super.onCancel();
            }
        });
    }

    private void updateProjectMatrix() {
        // Skipped while the registry is inactive, so the matrix is only handed over in that mode.
        if (noseController.getRegistry().isActive()) {
            // hand the view's current matrix back to the native side
            noseController.getRegistry().setProjectMatrix(processView.getProjectMatrix());
        }
    }

    @Override
    protected void applyFaceProgress(int progress) {
        if (seekBarLevel != null) {
            // A programmatic setProgress reports fromUser false, so seekBarListener shows no tip
            // and does no processing here.
            seekBarLevel.setProgress(progress);
        }
    }

    @Override
    protected void showLoading() {
        // Loading only disables the slider; the second flag is not read by setLoadingState.
        setLoadingState(true, false);
    }

    @Override
    protected void hideLoading() {
        setLoadingState(false, false);
    }

    @Override
    protected void onFaceReady() {
        faceReady = true;
        if (processEnabled) {
            // processDefault returns early until onViewCreated has also run, so whichever of the
            // two comes last triggers the default pass.
            processDefault(seekBarLevel.getProgress());
        }
    }

    @Override
    protected void onFaceProgressChanged(int progress) {
        showProgressTip(funcName, progress, true);
        // Unlike the plain slider, this path processes at once whatever the preview-matrix flag
        // says.
        processNose(progress);
    }

    // 从当一选脸转向其余视图的中间逻辑
    @Override
    protected void onDismissTip() {
        // Tip teardown only happens while the tip is showing; setSelectedMode runs in either case.
        if (tipView != null && tipView.isShown()) {
            tipView = null;
            tipAnimation.cancel();
            tipLayout.setVisibility(View.GONE);
            onTipDismissed();
        }
        setSelectedMode(11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_countouring_fragment_new, container, false);
        noFaceToast = (ToastAnimationView) v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tav_no_face_countouring);
        seekBarLevel = (SeekBar) v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_beauty_halation_level);
        seekBarLevel.setOnSeekBarChangeListener(seekBarListener);
        // A controller without a face turns processing off for the fragment's lifetime and shows
        // the no-face toast for 2000 ms; the slider is then left at its layout value.
        if (noseController != null && !noseController.hasFace()) {
            processEnabled = false;
            noFaceToast.show(2000);
        } else {
            startFromZero = noseController != null && noseController.hasProcessed() && !noseController.getRegistry().isActive();
            seekBarLevel.setProgress(!startFromZero ? BeautyData.getNoseProgress() : 0);
        }

        fingerAnimView = (LottieAnimationView) v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.lav_finger);
        processView = (GestureImageView) v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.iv_beauty_process_show);
        // With the preview-matrix flag, the view starts from the registry's preview matrix rather
        // than its project matrix; with an inactive registry none is set.
        if (ControllerRegistry.getInstance().isActive()) {
            float[] initMatrix;
            if (AbTestHelper.isPreviewMatrixEnabled()) {
                initMatrix = ControllerRegistry.getInstance().getPreviewMatrix();
            } else {
                initMatrix = ControllerRegistry.getInstance().getProjectMatrix();
            }
            processView.setProjectMatrix(initMatrix);
            projectMatrixSet = true;
        }
        if (noseController != null && noseController.getImageData() != null) {
            processView.setImageBitmap(noseController.getImageData().getImage());
        }
        View container1 = v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, container1);
        bottomMenu = v.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.beauty_bottom_menu);
        hotAreaView = noseController.getRegistry().getHotAreaView();
        processView.setOnScaleChangedListener(new GestureImageView.OnScaleChangedListener() {
            @Override
            public void onScaleStart() {
            }

            @Override
            public void onScaleEnd() {
                // After a pinch, the registry's matrix is brought in line with the zoomed view
                // when the preview flag is on.
                if (AbTestHelper.isPreviewMatrixEnabled()) {
                    updateProjectMatrix();
                }
            }

            @Override
            public void onScale(float distance, float newProGress, float scaleX, float scaleY) {
            }
        });
        processView.setOnSingleClickListener(new GestureImageView.OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Under the preview flag a single tap reprocesses at the current slider value,
                // since processing then happens on demand rather than on every drag step.
                if (AbTestHelper.isPreviewMatrixEnabled()) {
                    processNose(seekBarLevel.getProgress());
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the matrix listener that showFingerAnimation may have left, so the hot area
        // stops calling updateFingerPosition on a destroyed view.
        if (ControllerRegistry.getInstance().getHotAreaView() != null) {
            ControllerRegistry.getInstance().getHotAreaView().setOnMatrixChangeListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        funcName = getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.beauty_nose);
        titleView.setText(funcName);
        setFaceSelectEnabled(true);
        viewReady = true;
        // The tutorial opens on entry only when auto nose is off and the preference is set;
        // hideFaceSelectViews checks the same preference later.
        if (!isNoseEnabled() && PrefsUtil.getBoolean(BaseApplication.getApplication(), "SP_KEY_SHOW_NARROW_NOSE_VIDEO")) {
            showTutorial();
        }
        operatorContainer = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.ll_beauty_operator_container);
        newBottomBar = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_beauty_bottom_bar_new);
        oldBottomBar = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rl_beauty_bottom_bar);
        autoSeekBar = view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.sb_auto_bar);
        autoSeekBar.setProgressListener(progressListener);
        if (isNoseEnabled()) {
            // In auto mode titleView is switched to the new bar's title before initBottomBar
            // writes into it.
            titleView = (TextView)view.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.tv_beauty_title_new);
            BeautyViewUtils.fitAutoSeekBar(activity, autoSeekBar);
            initBottomBar();
        }
    }

    private BeautyAutoSeekBar.ProgressListener progressListener = new BeautyAutoSeekBar.ProgressListener() {
        @Override
        public void onStartTrackingTouch() {

        }

        @Override
        public void onProgressChanged(int progress, boolean fromUser) {
            // The contrast button is shown for any non-zero auto progress and hidden at 0.
            if (progress == 0) {
                contrastButton.setVisibility(View.GONE);
            } else {
                contrastButton.setVisibility(View.VISIBLE);
                contrastButton.setBackgroundResource(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_contrast_btn_new_ic_normal);
            }
        }

        @Override
        public void onStopTrackingTouch(int progress) {
            // The label is set when the drag ends; for example, 35 becomes "+35", and that value
            // is then processed like a face-progress change.
            autoSeekBar.setFuncProgress("+" + progress);
            onFaceProgressChanged(progress);
        }
    };

    private void initBottomBar() {
        // Swaps the old operator container and bottom bar for the new bar and seeds the auto
        // slider from the stored auto-nose progress. Face selection and the multi-face button are
        // turned off in this mode, and the contrast button gets a 15 dp bottom margin.
        titleView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.nose_area);
        autoSeekBar.setFuncName(funcName);
        autoSeekBar.setFuncDrawable(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.beauty_narrow_nose_btn_new_icon_normal);
        operatorContainer.setVisibility(View.GONE);
        newBottomBar.setVisibility(View.VISIBLE);
        oldBottomBar.setVisibility(View.GONE);
        autoSeekBar.setVisibility(View.VISIBLE);
        autoSeekBar.setProgress(BeautyData.getAutoNoseProgress());
        autoSeekBar.setFuncProgress("+" + BeautyData.getAutoNoseProgress());
        if (multiFaceButton != null) {
            multiFaceButton.setVisibility(View.GONE);
        }
        setFaceSelectEnabled(false);
        ViewAnimUtil.setMarginBottom(contrastButton, DisplayUtils.dipToPx(15.0F));

    }

    private void setLoadingState(boolean isShow, boolean fromLongPress) {
        // The activity is captured once, so the posted runnable does not read activity again.
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seekBarLevel != null) {
                    seekBarLevel.setEnabled(!isShow);
                }
            }
        });
    }

    private void processDefault(final int progress) {
        // Returns unless both readiness flags are set and no default pass has run yet.
        if (!viewReady || !faceReady || defaultProcessed) return;
        if (multiFaceButton != null && noseController != null) {
            // The multi-face button shows only when there are several faces, and not when the
            // auto-nose flag and the active registry are both on.
            boolean showMultiFace = noseController.hasMultipleFaces() && (!AbTestHelper.isAutoNoseEnabled() || !noseController.getRegistry().isActive());
            multiFaceButton.setVisibility(showMultiFace ? View.VISIBLE : View.GONE);
        }
        // The tip appears only on a first pass: nothing processed yet and the registry inactive.
        if (noseController != null && !noseController.hasProcessed() && !ControllerRegistry.getInstance().isActive()) {
            showProgressTip(funcName, progress, true);
        }
        TaskExecutor.execute(new NamedTask("NarrowNoseDefaultProcessTask") {
            @Override
            public void execute() {
                noseController.applyProgress(progress);
            }
        });
        // Marked on the calling thread right after queueing, before the worker finishes, so a
        // second call in the meantime still returns early.
        defaultProcessed = true;
    }

    @Override
    protected void hideFaceSelectViews() {
        super.hideFaceSelectViews();
        // When the preference is off, the tutorial button is revealed instead of the tutorial.
        if (PrefsUtil.getBoolean(BaseApplication.getApplication(), "SP_KEY_SHOW_NARROW_NOSE_VIDEO")) {
            showTutorial();
        } else {
            if (tutorialButton != null && tutorialButton.getVisibility() != View.VISIBLE) {
                tutorialButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void postFaceSelectTask(final FaceSelectTask task) {
        // Posted to the view queue so the work runs after layout, when the view size is usually
        // known.
        processView.post(() -> {
            // A zoom more than 0.01 away from 1 is reset first, so face parameters match the
            // unscaled image.
            if (Math.abs(processView.getCurrentScaleX() - 1f) > 0.01f) {
                processView.resetScale();
            }
            task.markPending();
            int width = processView.getWidth();
            int height = processView.getHeight();
            // fall back to the screen size when the view is not laid out yet
            int adjustWidth = width > 0 ? width : DisplayUtils.getScreenWidth();
            // For example, with height 0, a 2000 px screen and a 300 px bottom menu, the task gets
            // 1700 px.
            int adjustHeight = height > 0 ? height : DisplayUtils.getScreenHeight() - bottomMenu.getHeight();
            task.setFaceParams(adjustWidth, adjustHeight);

            if (task != null && task.isPending()) {
                task.run();
            }
        });
    }

    private void updateFingerPosition() {
        PointF center = ControllerRegistry.getInstance().getHotAreaView().getBillingPointF();
        if (center == null) return;
        // The finger is centred on the hot-area point: with a radius of 60 px and a point at (300,
        // 500), the margins become 240 and 440. A null point leaves the finger where it was.
        int fingerRadius = DisplayUtils.dipToPx(20.0F);
        int left = (int) (center.x - fingerRadius);
        int top = (int) (center.y - fingerRadius);
        RelativeLayout.LayoutParams fingerParams = (RelativeLayout.LayoutParams) fingerAnimView.getLayoutParams();
        fingerParams.leftMargin = left;
        fingerParams.topMargin = top;
        fingerAnimView.setLayoutParams(fingerParams);
    }

    final void showFingerAnimation() {
        // Users in the intuitive-UI test group never see the finger hint.
        if (AbTestHelper.isInGroup(activity, ABTestDataEnum.INTUITIVE_UI_20_TEST.getCode())) {
            return;
        }
        updateFingerPosition();
        fingerAnimView.setVisibility(View.VISIBLE);
        // While the animation plays, each matrix change of the hot area moves the finger along;
        // the end listener removes this again and hides the view.
        ControllerRegistry.getInstance().getHotAreaView().setOnMatrixChangeListener(() -> updateFingerPosition());
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(BaseApplication.getApplication(), "lottie/dntn_biling/data.json");
        fingerAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ControllerRegistry.getInstance().getHotAreaView().setOnMatrixChangeListener(null);
                fingerAnimView.setVisibility(View.GONE);
            }
        });
        // The composition loads from assets asynchronously and plays once, with no repeats, when
        // ready.
        task.addListener(composition -> {
            fingerAnimView.setComposition(composition);
            fingerAnimView.playAnimation();
            fingerAnimView.setRepeatCount(0);
        });
    }

    @Override
    protected int getFeatureType() {
        return 30;
    }
}
