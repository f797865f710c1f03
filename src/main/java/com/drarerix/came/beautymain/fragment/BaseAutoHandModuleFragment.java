/*
 * Abstract base for beauty-editing fragments that switch between an automatic strength slider bar
 * and a manual operation bar through a radio group. onViewCreated binds both bars, the undo
 * button, the no-face toast and the radio group, then queues a WaitViewCreateTask on TaskExecutor.
 * User radio changes are routed to the subclass's showAutoMode or showHandMode, except while
 * checkAutoMode is selecting a button from code. setAutoModeVisible swaps the bars and seeds the
 * slider when auto mode is first shown. startAuto and stopAuto pass through overridable hooks to
 * the superclass, and collectStackParameters flattens the native controller's image stack
 * parameters.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAutoHandModuleFragment extends BaseBeautyModuleFragment implements RadioGroup.OnCheckedChangeListener {

    protected String modeKey = "";
    protected boolean firstAutoShow = true;//自动
    protected View handOperateBar;
    protected View autoOperateBar;
    /**
     * undo button
     */
    private ImageButton undoButton;
    /**
     * Tip when no face detected.
     */
    protected ToastAnimationView noFaceToast;
    protected RadioGroup modeRadioGroup;
    protected boolean autoModeSelected;
    protected boolean ignoreCheckChange = false;
    protected SeekBar strengthBar;
    protected boolean pendingRefresh = false;

    /**
     * Before the view exists, autoOperateBar is null, so the remembered autoModeSelected flag
     * answers instead. Afterwards isShown is used, which is also false when any ancestor view is
     * hidden.
     */
    public  boolean isAutoOperateShown(){
        if (autoOperateBar == null) {
            return autoModeSelected;
        }
        return autoOperateBar.isShown();
    }

    /**
     * Unlike isAutoOperateShown, this checks only the bar's own visibility and fails if called
     * before onViewCreated has bound the bar.
     */
    protected boolean isAutoBarVisible(){
        return autoOperateBar.getVisibility() == View.VISIBLE;
    }

    protected void showNoFaceToast(){
        //如果没有找到人脸，则弹出toast
        noFaceToast.setText(getString(R.string.beauty_no_face));
        noFaceToast.setTextSize(15.0F);
        noFaceToast.setBackgroundColor(getResources().getColor(R.color.no_face_toast_background));
        noFaceToast.setTextColor(Color.WHITE);
        noFaceToast.show(2000);
    }

    protected abstract int getDefaultProgress();

    /**
     * pre-requirement：subclass must override func {@link #applyStrength(int)}
     * @param visible
     * @param isPerformanceConfig
     */
    protected void setAutoModeVisible(boolean visible, boolean isPerformanceConfig) {
        if (visible) {
            // first time the auto mode is shown
            if (firstAutoShow) {
                // On the first show with performance config, the default progress is put on the
                // slider, applied to the effect for modeKey and passed to applyStrength. Otherwise
                // the slider starts at 0 and nothing is applied.
                if (isPerformanceConfig) {
                    strengthBar.setProgress(getDefaultProgress());
                    applyEffect(modeKey, strengthBar.getProgress(), true);
                    applyStrength(strengthBar.getProgress());
                } else {
                    strengthBar.setProgress(0);
                }
            } else if(!nativeController.isAutoAdjusted()){
                strengthBar.setProgress(0);
            }
            // Cleared after either branch, so the first-show seeding runs once per fragment
            // instance.
            firstAutoShow = false;
            autoOperateBar.setVisibility(View.VISIBLE);
            handOperateBar.setVisibility(View.GONE);

        } else {
            autoOperateBar.setVisibility(View.GONE);
            handOperateBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * @param progress,  the new progress should be changed
     */
    protected void applyStrength(int progress){
        //need subclass override this func
    }

    protected void checkAutoMode(boolean checkAutoMode) {
        if (modeRadioGroup == null) {
            return;
        }
        // RadioGroup.check fires onCheckedChanged synchronously, so this flag makes a code-driven
        // selection skip showAutoMode or showHandMode. It is reset right after.
        ignoreCheckChange = true;
        if (checkAutoMode) {
            modeRadioGroup.check(R.id.rbtn_beauty_bar_auto);
        } else {
            modeRadioGroup.check(R.id.rbtn_beauty_bar_hand);
        }
        ignoreCheckChange = false;
    }

    /**
     * Set undo enabled
     * @param enabled
     */
    protected void setUndoEnabled(boolean enabled) {
        if (undoButton != null) {
            undoButton.setEnabled(enabled);
            // A disabled undo button is hidden entirely rather than greyed out.
            undoButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getModuleMode() {
        return 1;
    }

    @Override
    public void onShow() {
        super.onShow();
    }


    @Override
    protected void startAuto(){
        onStartAuto();
    }

    protected void onStartAuto(){
        super.startAuto();
    }

    @Override
    protected void stopAuto(){
        onStopAuto();
    }

    protected void onStopAuto(){
        super.stopAuto();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Set only during checkAutoMode, so only user taps switch the mode.
        if (ignoreCheckChange) {
            return;
        }
        switch (checkedId) {
            case R.id.rbtn_beauty_bar_hand:
                showHandMode();
                break;
            case R.id.rbtn_beauty_bar_auto:
                showAutoMode();
                break;
            default:
                break;
        }
    }

    protected abstract void showAutoMode();

    protected abstract void showHandMode();

    protected void onAutoApplied() {
    }

    protected abstract void updateAutoState();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibtn_beauty_undo:
                undoLast();
                break;
            default:
                break;
        }
    }

    protected abstract void undoLast();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View handMode = view.findViewById(R.id.ll_beauty_hand_mode);
        View autoMode = view.findViewById(R.id.ll_beauty_auto_mode);
        BeautyViewUtils.adaptToScreen(activity,handMode);
        BeautyViewUtils.adaptToScreen(activity,autoMode);

        handOperateBar = view.findViewById(R.id.ll_beauty_hand_operate_bar);
        autoOperateBar = view.findViewById(R.id.ll_beauty_auto_operate_bar);
        // Initial visibility follows autoModeSelected, which can be set before the view is
        // created.
        handOperateBar.setVisibility(autoModeSelected ? View.GONE : View.VISIBLE);
        autoOperateBar.setVisibility(autoModeSelected ? View.VISIBLE : View.GONE);

        undoButton = (ImageButton) view.findViewById(R.id.ibtn_beauty_undo);
        // Undo starts hidden until a subclass enables it.
        setUndoEnabled(false);
        undoButton.setOnClickListener(this);

        noFaceToast = (ToastAnimationView)view.findViewById(R.id.tav_no_face);

        modeRadioGroup = (RadioGroup) view.findViewById(R.id.rg_auto_hand);
        modeRadioGroup.setOnCheckedChangeListener(this);

        // The task is queued only after every view above is bound. Its name is built from the
        // runtime subclass name, for example a subclass Foo yields FooWaitViewCreateTask.
        TaskExecutor.execute(new WaitViewCreateTask (
                BaseAutoHandModuleFragment.this,getClass().getSimpleName()+"WaitViewCreateTask"));
    }

    @Override
    protected void refreshOnUiThread(){
        // The field is copied to a local, so it cannot become null between the check and
        // runOnUiThread.
        Activity activity = this.activity;
        if(activity != null){
            activity.runOnUiThread(new RefreshUiRunnable(this));
        }
    }

    /**
     * Concatenates the parameters in stack order and skips null entries or null lists. For
     * example, [0.5] and [0.2, 0.8] give [0.5, 0.2, 0.8]. It returns null rather than an empty
     * list, both when the stack is null and when nothing was collected.
     */
    protected ArrayList<Float> collectStackParameters() {
        List<ImageStackModel> beautyStack = nativeController.getImageStack();
        if(beautyStack != null){
            ArrayList<Float> parameters = new ArrayList<>();
            for(ImageStackModel imageStackModel: beautyStack){
                if(imageStackModel != null && imageStackModel.getParameters() != null){
                    parameters.addAll(imageStackModel.getParameters());
                }
            }
            if(parameters.isEmpty() == false){
                return parameters;
            }
        }
        return null;
    }
}
