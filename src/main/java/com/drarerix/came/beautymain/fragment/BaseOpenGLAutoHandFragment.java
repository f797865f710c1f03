/*
 * Drives a beauty tool that offers an automatic level and manual editing on top of an OpenGL
 * auto/hand controller. bindController stores the controller and rejects any other type, and
 * onViewCreated binds the seek bar, mode radio group, operate bars and no-face toast, registering
 * this fragment as listener. enterAutoMode switches the UI to the auto bar through applyAutoLevel,
 * then sets the level directly or through a background ChooseAutoModeTask. Seek-bar drags update
 * handProgress and the controller level, and releasing the bar commits. updateOperateState
 * recomputes whether auto control is offered and whether the effect counts as changed; getParams
 * flattens the controller's image-stack parameters; leaving the mode, including by back, resets
 * the controller's effect.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import framework.core.opengl.controller.AbsOpenGLAutoHandController;
import framework.core.opengl.controller.AbsOpenGLController;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动/手动美颜的基类。
 */
public abstract class BaseOpenGLAutoHandFragment extends BaseOpenGLScrawlFragment implements SeekBar.OnSeekBarChangeListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Set only by bindController and null before that; the methods here that use it check for null
     * first.
     */
    AbsOpenGLAutoHandController controller;

    // 自动美妆强度
    protected int handProgress;

    //控件面板
    protected LinearLayout autoOperateBar;
    protected RelativeLayout handOperateBar;
    protected SeekBar autoSeekBar;

    protected RadioGroup modeRadioGroup;
    // 是否忽略模式变化
    protected boolean ignoreModeChange = false;
    // 自动美妆状态
    protected boolean handModeActive = false;

    protected ToastAnimationView noFaceToast;
    /**
     * For example, stack parameters [0.5] and [0.2, 0.3] with handModeActive true and handProgress
     * 40 give [0.5, 0.2, 0.3, 40.0].
     */
    @Override
    protected ArrayList<Float> getParams() {
        List<ImageStackModel> stackList = controller.getImageStack();
        if (stackList != null) {
            ArrayList<Float> parameterList = new ArrayList<>();
            for (ImageStackModel stackModel : stackList) {
                // Null models and null parameter lists are skipped, not added.
                if (stackModel != null && stackModel.getParameters() != null) {
                    parameterList.addAll(stackModel.getParameters());
                }
            }
            if (handModeActive && handProgress != 0.0F) {
                parameterList.add((float) handProgress);
            }
            // An empty result becomes null, as does a null stack.
            return parameterList.isEmpty() ? null : parameterList;
        }

        return null;
    }

    /**
     * 更新UI状态
     */
    @Override
    protected void updateOperateState() {
        if (controller == null) return;
        // 检查是否可以自动美妆
        if (controller.canAutoBeauty() && !handModeActive) {
            checkAutoMode(true);
        } else {
            checkAutoMode(false);
        }

        // The effect counts as changed if either the hand or the auto path has modified the image.
        if (controller.isHandModified() || controller.isAutoModified()) {
            setEffectChanged(true);
        } else {
            setEffectChanged(false);
        }
    }

    protected void onAutoModeSelected() {
    }

    protected void onHandModeSelected() {
    }

    public void switchToHandMode() {
        // The mode switch runs on TaskExecutor behind a loading indicator.
        showLoading();
        TaskExecutor.execute(new ChooseHandModeTask(this, "Choose HandMode"));
    }

    public void showHandOperateBar() {
        handOperateBar.setVisibility(View.VISIBLE);
        autoOperateBar.setVisibility(View.GONE);
        // Clearing the flag lets updateOperateState offer the auto control again and drops
        // handProgress from getParams.
        handModeActive = false;
        updateOperateState();
    }

    /**
     * 显示没人脸的toast
     */
    protected void showNoFaceTip() {
        // Any exception while setting up or showing the toast is logged through Debug.c and
        // dropped.
        try {
            noFaceToast.setText(getString(R.string.beauty_no_face));
            noFaceToast.setTextSize(15f);
            noFaceToast.setTextColor(-1);
            noFaceToast.setBackgroundColor(getResources().getColor(R.color.no_face_toast_background));
            noFaceToast.show(2000);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    protected void setModeChecked(boolean autoMode) {
        if (modeRadioGroup == null) {
            return;
        }
        // RadioGroup.check calls the change listener at once, so this flag makes onCheckedChanged
        // return early and a programmatic check is not treated as the user's choice.
        ignoreModeChange = true;
        if (autoMode) {
            modeRadioGroup.check(R.id.rbtn_beauty_bar_auto);
        } else {
            modeRadioGroup.check(R.id.rbtn_beauty_bar_hand);
        }
        ignoreModeChange = false;
    }

    /**
     * 处理返回事件。
     */
    @Override
    public void onBackPressed() {
        // Back leaves the mode instead of calling super.onBackPressed.
        onLeaveMode();
    }

    @Override
    protected void onPrepareState() {
        super.onPrepareState();
    }

    private void resetState() {
    }

    @Override
    protected void onLeaveMode() {
        resetState();
        if (controller != null) {
            // The controller's effect is reset before super.onLeaveMode runs.
            controller.resetEffect();
        }
        super.onLeaveMode();
    }

    /**
     * 进入自动美妆
     *
     * @param autoProgress 自动美肤系数
     */
    public void enterAutoMode(final int autoProgress) {
        if (controller == null) {
            return;
        }

        // The UI switches to the auto bar before the level is applied, even while the controller
        // is still loading.
        applyAutoLevel(autoProgress);

        if (controller.isAutoModeReady()) {
            // The progress is scaled to a fraction; for example, 60 becomes 0.6.
            controller.setAutoLevel(autoProgress / 100f);
        } else {
            showLoading();
            // When auto mode is not ready yet, the background task takes over applying the level.
            TaskExecutor.execute(new ChooseAutoModeTask(this, "Choose AutoMode", autoProgress));
        }
    }

    /**
     * 处理RadioButton选中状态变更事件。
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Returns during setModeChecked so that syncing the radio group does not re-enter mode
        // selection.
        if (ignoreModeChange) {
            return;
        }
        switch (checkedId) {
            case R.id.rbtn_beauty_bar_auto:
                onAutoModeSelected();
                break;
            case R.id.rbtn_beauty_bar_hand:
                onHandModeSelected();
                break;
            default:
                break;
        }
    }

    /**
     * 自动美妆拖动监听。
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count; the setProgress call in applyAutoLevel does not overwrite
        // handProgress.
        if (!fromUser) {
            return;
        }
        if (controller != null) {
            handProgress = progress;
            // 设置自动美妆
            controller.changeAutoLevel(progress / 100f);
            updateOperateState();
        }
    }

    @Override
    protected void onSeekStart() {
        if (controller != null) {
            controller.onSeekStart();
        }
    }

    @Override
    protected void onSeekStop() {
        if (controller != null) {
            controller.onSeekStop();
        }
    }

    @Override
    protected void bindController(AbsOpenGLController controller) {
        super.bindController(controller);
        // Any other controller type throws, so later code can rely on the narrower type.
        if (controller instanceof AbsOpenGLAutoHandController) {
            this.controller = (AbsOpenGLAutoHandController) controller;
        } else {
            throw new ClassCastException("openGLController must be a AbsOpenGLAutoHandController");
        }
    }

    protected void applyAutoLevel(int progress) {
        // Marks the auto bar as active: updateOperateState then stops offering auto control, and
        // getParams may append handProgress.
        handModeActive = true;

        checkAutoMode(false);
        setEffectChanged(true);

        handOperateBar.setVisibility(View.GONE);
        autoOperateBar.setVisibility(View.VISIBLE);

        // This programmatic progress reaches onProgressChanged with fromUser false and is ignored
        // there.
        autoSeekBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The level is committed only when the user releases the bar, not on every step of the
        // drag.
        commitProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View handModeView = view.findViewById(R.id.ll_beauty_hand_mode);
        final View autoModeView = view.findViewById(R.id.ll_beauty_auto_mode);
        // Both mode containers are adapted to the screen before their child controls are bound.
        BeautyViewUtils.adaptToScreen(activity, handModeView);
        BeautyViewUtils.adaptToScreen(activity, autoModeView);

        // auto_hand 自动美妆进度调整
        autoSeekBar = (SeekBar) view.findViewById(R.id.sb_beauty_auto);
        autoSeekBar.setOnSeekBarChangeListener(this);

        // auto_hand 自动美妆和手动美妆切换
        modeRadioGroup = (RadioGroup) view.findViewById(R.id.rg_auto_hand);
        modeRadioGroup.setOnCheckedChangeListener(this);

        autoOperateBar = (LinearLayout) view.findViewById(R.id.ll_beauty_auto_operate_bar);

        handOperateBar = (RelativeLayout) view.findViewById(R.id.ll_beauty_hand_operate_bar);

        noFaceToast = (ToastAnimationView) view.findViewById(R.id.tav_no_face);
    }
}
