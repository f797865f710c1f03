/*
 * Runs a face-reshaping screen. A bottom radio group picks one of four regions (face, eyes, nose,
 * lips), that region's sub-group picks one item, and one SeekBar edits that item. Slider moves map
 * progress 0..200 to -100..100, are stored in itemValues and are sent to BeautyEngine as
 * value/100. updateSliderFromEngine reads the engine back into the slider when the item or the
 * face changes. onShow builds the engine through loadFaceData; with several faces, a
 * FaceSelectTask posted on the content layout opens a selection overlay whose choice comes back
 * through onFaceSelected, and saving or applying pushes the whole itemValues array to the engine.
 */
package com.drarerix.came.beautymain.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.meitu.core.openglEffect.MTTuneEffectParam;
import com.meitu.library.application.BaseApplication;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import foundation.common.prefs.PrefsUtil;
import effect.common.engine.beauty.BeautyEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own SeekBar, the multi-face view and its two image buttons, and uses the
 * inherited activity, surfaceView, renderer and tip fields.
 */
public class RemoldFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener, MakeupMultipleFaceSelectView.AlbumPreviewListener, View.OnClickListener {
    /**
     * Region indices, used both as currentFunction and as positions in functionViews and
     * functionGroups.
     */
    public static final int FUNCTION_FACE = 0;
    public static final int FUNCTION_EYES = 1;
    public static final int FUNCTION_NOSE = 2;
    public static final int FUNCTION_LIPS = 3;

    /*微调面形*/
    public static final int ITEM_CHIN = 0;//下巴
    public static final int ITEM_FACE_WIDTH = 1;//脸颊

    /*微调眼睛*/
    public static final int ITEM_EYE_SIZE = 2;//眼睛大小
    public static final int ITEM_EYE_HEIGHT = 3;//眼睛高度
    public static final int ITEM_EYE_ANGLE = 4;//眼睛倾斜
    public static final int ITEM_EYE_DISTANCE = 5;//眼睛间距

    /*微调鼻子*/
    public static final int ITEM_NOSE_SIZE = 6;//鼻子大小
    public static final int ITEM_NOSE_WING = 7;//鼻翼厚度
    public static final int ITEM_NOSE_BRIDGE = 8;//鼻梁厚度
    public static final int ITEM_NOSE_UP = 9;//鼻头高度
    public static final int ITEM_NOSE_TIP = 10;//鼻尖大小

    /*微调嘴巴*/
    public static final int ITEM_LIP_SIZE = 11;//嘴唇大小
    public static final int ITEM_LIP_HEIGHT = 12;//嘴唇高度
    public static final int ITEM_LIP_THICK = 13;//嘴唇厚度
    public static final int ITEM_RESET = 100;
    /**
     * Rebuilt by resetAnimatorSet before each slider animation, so only one show, switch or hide
     * runs at a time.
     */
    private AnimatorSet animatorSet;
    /**
     * Latest posted face-selection task, kept so that a newer request or hideFaceSelect can cancel
     * it.
     */
    RemoldFragment.FaceSelectTask faceSelectTask;
    private MakeupMultipleFaceSelectView multiFaceView;
    private FrameLayout multiFaceLayout;
    private FrameLayout contentLayout;
    private ImageButton multiFaceButton;
    private ImageButton cancelFaceSelectButton;
    private TextView faceTipView;
    private View bottomCoverView;
    private ToastAnimationView noFaceToastView;
    /**
     * Both arrays are indexed by the FUNCTION_ constants and filled in onViewCreated; the menu
     * listeners loop over all four slots, so every slot must be set before any menu callback runs.
     */
    final View[] functionViews = new View[4];
    final RadioGroup[] functionGroups = new RadioGroup[4];
    /**
     * Region whose sub-menu is visible; bottomMenuListener changes it and leaves it unchanged for
     * an unknown radio id.
     */
    int currentFunction = 0;
    /**
     * Item the slider edits; it picks the engine getter in updateSliderFromEngine, the setter in
     * applyItemValue and the label in showSliderValue.
     */
    private int currentItem = 0;
    SeekBar beautySeekBar;
    /**
     * Null until loadFaceData runs, and replaced by a fresh engine on every onShow.
     */
    private BeautyEngine beautyEngine = null;
    /**
     * Boxed Float array of 14 slots, passed as-is through getParams, so every slot must be
     * non-null.
     */
    private Float[] itemValues = new Float[14];
    /**
     * Set true when the first drag ends and never cleared in this class.
     */
    protected boolean hasAdjusted = false;

    /**
     * Every slot 0..13 gets 0f: the FUNCTION_ indices 0..3 overlap ITEM_CHIN..ITEM_EYE_HEIGHT, and
     * the ITEM_ lines cover the rest.
     */
    public RemoldFragment() {
        itemValues[FUNCTION_FACE] = 0f;
        itemValues[FUNCTION_EYES] = 0f;
        itemValues[FUNCTION_NOSE] = 0f;
        itemValues[FUNCTION_LIPS] = 0f;
        itemValues[ITEM_CHIN] = 0f;
        itemValues[ITEM_FACE_WIDTH] = 0f;
        itemValues[ITEM_EYE_SIZE] = 0f;
        itemValues[ITEM_EYE_HEIGHT] = 0f;
        itemValues[ITEM_EYE_ANGLE] = 0f;
        itemValues[ITEM_EYE_DISTANCE] = 0f;
        itemValues[ITEM_NOSE_SIZE] = 0f;
        itemValues[ITEM_NOSE_WING] = 0f;
        itemValues[ITEM_NOSE_BRIDGE] = 0f;
        itemValues[ITEM_NOSE_UP] = 0f;
        itemValues[ITEM_NOSE_TIP] = 0f;
        itemValues[ITEM_LIP_SIZE] = 0f;
        itemValues[ITEM_LIP_HEIGHT] = 0f;
        itemValues[ITEM_LIP_THICK] = 0f;
    }

    /**
     * Switching region shows only that region's sub-menu, checks its first button, selects the
     * matching first item and then shows or cross-fades the slider.
     */
    private final RadioGroup.OnCheckedChangeListener bottomMenuListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rbtn_remold_eyes:
                currentFunction = 1;
                break;
            case R.id.rbtn_remold_face:
                currentFunction = 0;
                break;
            case R.id.rbtn_remold_lips:
                currentFunction = 3;
                break;
            case R.id.rbtn_remold_nose:
                currentFunction = 2;
                break;
        }
        for (int i = 0; i < functionGroups.length; i++) {//先解除监听，避免setChecked触发子菜单回调
            functionGroups[i].setOnCheckedChangeListener(null);
        }
        for (int f = 0; f < functionViews.length; f++) {
            if (f == currentFunction) {
                functionViews[f].setVisibility(View.VISIBLE);
                // Child 0 is treated as the region's first item, which is why currentItem is set
                // by hand to ITEM_CHIN, ITEM_EYE_SIZE, ITEM_NOSE_SIZE or ITEM_LIP_SIZE instead of
                // through subMenuListener.
                RadioButton subRb = (RadioButton) functionGroups[f].getChildAt(0);
                subRb.setChecked(true);
                if (currentFunction == 0) {
                    currentItem = ITEM_CHIN;
                } else if (currentFunction == 1) {
                    currentItem = ITEM_EYE_SIZE;
                } else if (currentFunction == 2) {
                    currentItem = ITEM_NOSE_SIZE;
                } else if (currentFunction == 3) {
                    currentItem = ITEM_LIP_SIZE;
                }
                // isChecked is true right after setChecked(true), so this branch always takes the
                // show or switch path of onFunctionChecked.
                onFunctionChecked(subRb.isChecked());
            } else {
                functionViews[f].setVisibility(View.INVISIBLE);
            }
        }
        // The listeners come back only after every setChecked call, so the child checks above
        // never reach subMenuListener.
        attachSubMenuListeners();
    };


    /**
     * Maps the checked button id to its ITEM_ constant, then drives the slider through
     * onFunctionChecked.
     */
    private final RadioGroup.OnCheckedChangeListener subMenuListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rbtn_jaw:
                currentItem = ITEM_CHIN;
                break;
            case R.id.rbtn_face_width:
                currentItem = ITEM_FACE_WIDTH;
                break;
            case R.id.rbtn_eye_size:
                currentItem = ITEM_EYE_SIZE;
                break;
            case R.id.rbtn_eye_height:
                currentItem = ITEM_EYE_HEIGHT;
                break;
            case R.id.rbtn_eye_distance:
                currentItem = ITEM_EYE_DISTANCE;
                break;
            case R.id.rbtn_eye_angle:
                currentItem = ITEM_EYE_ANGLE;
                break;
            case R.id.rbtn_nose_size:
                currentItem = ITEM_NOSE_SIZE;
                break;
            case R.id.rbtn_nose_up:
                currentItem = ITEM_NOSE_UP;
                break;
            case R.id.rbtn_nosewing:
                currentItem = ITEM_NOSE_WING;
                break;
            case R.id.rbtn_bridge_of_nose:
                currentItem = ITEM_NOSE_BRIDGE;
                break;
            case R.id.rbtn_nose_tip:
                currentItem = ITEM_NOSE_TIP;
                break;
            case R.id.rbtn_lip_size:
                currentItem = ITEM_LIP_SIZE;
                break;
            case R.id.rbtn_lip_height:
                currentItem = ITEM_LIP_HEIGHT;
                break;
            case R.id.rbtn_lip_thick:
                currentItem = ITEM_LIP_THICK;
                break;
        }
        // A cleared group reports -1, which findViewById resolves to null, so clearing a group
        // leaves the slider alone.
        RadioButton rb = group.findViewById(checkedId);
        if (rb != null) {
            onFunctionChecked(rb.isChecked());
        }
    };

    /**
     * Fades the slider in from its current alpha over 350 ms, and sets its progress from the
     * engine before it becomes visible.
     */
    private void showSlider() {
        resetAnimatorSet();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(beautySeekBar, "alpha", beautySeekBar.getAlpha(), 1f);
        anim1.setDuration(350L);

        animatorSet.play(anim1);

        updateSliderFromEngine();
        beautySeekBar.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    /**
     * Used when the slider is already visible: it fades out in 150 ms, then over 250 ms fades back
     * in while rising from the sub-menu to its resting place.
     */
    private void switchSlider() {
        resetAnimatorSet();

        ObjectAnimator anim0 = ObjectAnimator.ofFloat(beautySeekBar, "alpha", beautySeekBar.getAlpha(), 0f);
        anim0.setDuration(150L);

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(beautySeekBar, "alpha", 0f, 1f);
        anim1.setDuration(250L);

        // d is the distance from the slider's bottom to the top of the current sub-menu, less
        // dpToPx(5f), so the slider appears to rise out of the menu.
        int d = Math.abs(beautySeekBar.getBottom() - functionGroups[currentFunction].getTop())
                - com.meitu.library.util.display.DisplayUtil.dpToPx(5f);
        // The move runs from d down to 0, ending at the laid-out position; for example, bottom
        // 800, menu top 900 and a dpToPx(5f) of 10 give d = 90.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(beautySeekBar, "translationY", d, 0f);
        anim2.setDuration(250L);

        // Makes sure the slider is shown at the moment it starts moving back in.
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                beautySeekBar.setVisibility(View.VISIBLE);
            }
        });

        animatorSet.play(anim0);
        // anim1 and anim2 start together, and only after anim0 ends.
        animatorSet.play(anim1).with(anim2).after(anim0);

        animatorSet.start();
    }

    /**
     * Listeners are removed before cancel because cancel also reports an end; without that, a
     * cancelled hide would set the slider GONE just as a new show starts.
     */
    private void resetAnimatorSet() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        } else {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = new AnimatorSet();
        }
    }

    /**
     * Does nothing when the slider is already GONE; otherwise it fades out over 350 ms and sets
     * GONE only at the end, so the fade stays visible.
     */
    private void hideSlider() {
        if (beautySeekBar.getVisibility() == View.GONE) {
            return;
        }

        resetAnimatorSet();

        ObjectAnimator anim0 = ObjectAnimator.ofFloat(beautySeekBar, "alpha", beautySeekBar.getAlpha(), 0f);
        anim0.setDuration(350L);

        animatorSet.play(anim0);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                beautySeekBar.setVisibility(View.GONE);
            }
        });

        animatorSet.start();
    }

    /**
     * Hands the whole itemValues array to the engine, then lets the base class finish its apply.
     */
    private void applyValues() {
        beautyEngine.setItemValues(itemValues);
        super.onApply();
    }

    /**
     * Gives all four sub-menus the same listener; bottomMenuListener calls this once its own
     * setChecked calls are done.
     */
    private void attachSubMenuListeners() {
        for (int i = 0; i < functionGroups.length; i++) {
            functionGroups[i].setOnCheckedChangeListener(subMenuListener);
        }
    }

    /**
     * tipLayout is always shown, while the tutorial plays only while the SP_KEY_SHOW_REMOLD_VIDEO
     * preference is true.
     */
    private void showNoFaceTip() {
        tipLayout.setVisibility(View.VISIBLE);
        if (PrefsUtil.getBoolean(BaseApplication.getApplication(), "SP_KEY_SHOW_REMOLD_VIDEO")) {
            showTutorial();
        }
    }

    /**
     * Asks the engine for face features; when they arrive, any earlier task is cancelled and a new
     * one is posted on contentLayout, so only the newest request opens the overlay, and it does so
     * on the UI thread.
     */
    private void startFaceSelect() {
        beautyEngine.requestFaceFeatures(new BeautyEngine.FaceFeatrueCallBack() {
            @Override
            public void onFaceFeatures() {
                if (faceSelectTask != null) {
                    faceSelectTask.cancel();
                }
                faceSelectTask = new RemoldFragment.FaceSelectTask();
                contentLayout.post(faceSelectTask);
            }
        });
    }

    /**
     * One-shot runnable that opens the face-selection overlay unless it is cancelled before it
     * runs.
     */
    class FaceSelectTask implements Runnable {
        private boolean canceled = false;

        public boolean isCanceled() {
            return canceled;
        }

        public void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            // Lets cancel() from hideFaceSelect or a newer startFaceSelect stop a task that is
            // still queued.
            if (canceled) {
                return;
            }
            // Does nothing if any of these four views is null.
            if (multiFaceView != null && multiFaceLayout != null && contentLayout != null && faceTipView != null) {
                faceTipView.setText(R.string.select_a_face_to_modify);
                faceTipView.setVisibility(View.VISIBLE);

                bottomCoverView.setVisibility(View.VISIBLE);

                multiFaceLayout.setVisibility(View.VISIBLE);
                multiFaceView.setNeedShowBlingAnimation(true);
                multiFaceView.setIsSelectSingleFace(true);
                multiFaceView.setNormalRectColor(-1);
                multiFaceView.setSelectedRectColor(-304762);
                multiFaceView.setShowOkOnlySelected(true);
                // Face rectangles are requested for the content layout's current width and height.
                multiFaceView.setFaceDataSource(beautyEngine.getFaceDataSource(contentLayout.getWidth(), contentLayout.getHeight()));
                multiFaceView.invalidate();

                canceled = false;

                onFaceSelectViewShown();
            }
        }
    }

    /**
     * Turns the engine's current parameter for currentItem into progress. For example, a face
     * width of 0.25 gives 25 and progress 125, while a chin of 0.3 gives 0.3/0.6*100 = 50 and
     * progress 150. Eye tilt and mouth size are negated, so -0.4 shows as +40. An unknown item
     * leaves f at 0, which centres the slider.
     */
    final void updateSliderFromEngine() {
        int f = 0;
        if (this.currentItem == ITEM_CHIN) {//下巴
            f = (int) (this.beautyEngine.getFaceParams()[MTTuneEffectParam.FaceChin] / 0.6f * 100f);
        } else if (currentItem == ITEM_FACE_WIDTH) {//脸颊
            f = (int) (this.beautyEngine.getFaceParams()[MTTuneEffectParam.FaceWidth] * 100f);
        } else if (currentItem == ITEM_EYE_SIZE) {//眼睛大小
            f = (int) (this.beautyEngine.getEyeParams()[MTTuneEffectParam.EyeSize] * 100f);
        } else if (currentItem == ITEM_EYE_HEIGHT) {//眼睛高度
            f = (int) (this.beautyEngine.getEyeParams()[MTTuneEffectParam.EyeHeight] * 100f);
        } else if (this.currentItem == ITEM_EYE_DISTANCE) {//眼睛间距
            f = (int) (this.beautyEngine.getEyeParams()[MTTuneEffectParam.EyeDistance] * 100f);
        } else if (this.currentItem == ITEM_EYE_ANGLE) {//眼睑倾斜
            f = (int) (-this.beautyEngine.getEyeParams()[MTTuneEffectParam.EyeTilt] * 100f);
        } else if (this.currentItem == ITEM_NOSE_SIZE) {//鼻子大小
            f = (int) (this.beautyEngine.getNoseParams()[MTTuneEffectParam.NoseSize] * 100f);
        } else if (this.currentItem == ITEM_NOSE_UP) {//鼻头高度
            f = (int) (this.beautyEngine.getNoseParams()[MTTuneEffectParam.NoseUpDown] * 100f);
        } else if (this.currentItem == ITEM_NOSE_WING) {//鼻翼
            f = (int) (this.beautyEngine.getNoseParams()[MTTuneEffectParam.NoseWingWidth] * 100f);
        } else if (this.currentItem == ITEM_NOSE_BRIDGE) {//鼻梁
            f = (int) (this.beautyEngine.getNoseParams()[MTTuneEffectParam.NoseBridgeWidth] * 100f);
        } else if (this.currentItem == ITEM_NOSE_TIP) {//鼻尖
            f = (int) (this.beautyEngine.getNoseParams()[MTTuneEffectParam.NoseHeadSize] * 100f);
        } else if (this.currentItem == ITEM_LIP_SIZE) {//嘴唇大小
            f = (int) (-this.beautyEngine.getMouthParams()[MTTuneEffectParam.MouthSize] * 100f);
        } else if (this.currentItem == ITEM_LIP_HEIGHT) {//嘴唇高度
            f = (int) (this.beautyEngine.getMouthParams()[MTTuneEffectParam.MouthHeight] * 100f);
        } else if (this.currentItem == ITEM_LIP_THICK) {//嘴唇厚度
            f = (int) (this.beautyEngine.getMouthParams()[MTTuneEffectParam.MouthThick] * 100f);
        }
        // Progress 100 is zero on the 0..200 bar; because this call does not come from the user,
        // onProgressChanged does not write it back.
        beautySeekBar.setProgress(f + 100);
    }

    private void reportPurchaseState(@BeautyData.PurchaseStatusDef int status) {
        Map<String, String> map = new HashMap<>(4);
        String sta;
        if (status == 0) {
            sta = "已购买";
        } else {
            sta = status == 1 ? "未购买可试用" : "未购买不可试用";
        }
        map.put("是否购买", sta);
    }

    /**
     * Only the current region's sub-menu moves.
     */
    private void setFunctionTranslationY(int y) {
        functionGroups[currentFunction].setTranslationY(y);
    }

    /**
     * Picks the label for currentItem, falling back to the chin text, and the eye, nose and lip
     * size items share one label. The value is shown with an explicit sign: 30 shows as "+ 30",
     * -25 as "- 25" and 0 as "0".
     */
    private void showSliderValue(int value) {
        String s = getString(R.string.beauty_remold_chin);
        if (currentItem == ITEM_CHIN) {
            s = getString(R.string.beauty_remold_chin);
        } else if (currentItem == ITEM_FACE_WIDTH) {
            s = getString(R.string.beauty_remold_face_width);
        } else if (currentItem == ITEM_EYE_SIZE) {
            s = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_EYE_HEIGHT) {
            s = getString(R.string.beauty_remold_eye_height);
        } else if (currentItem == ITEM_EYE_DISTANCE) {
            s = getString(R.string.beauty_remold_eye_distance);
        } else if (currentItem == ITEM_EYE_ANGLE) {
            s = getString(R.string.beauty_remold_angle);
        } else if (currentItem == ITEM_NOSE_SIZE) {
            s = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_NOSE_UP) {
            s = getString(R.string.beauty_remold_nose_lift);
        } else if (currentItem == ITEM_NOSE_WING) {
            s = getString(R.string.beauty_remold_nose_wing);
        } else if (currentItem == ITEM_NOSE_BRIDGE) {
            s = getString(R.string.beauty_remold_bridge_of_nose);
        } else if (currentItem == ITEM_NOSE_TIP) {
            s = getString(R.string.beauty_remold_nose_tip);
        } else if (currentItem == ITEM_LIP_SIZE) {
            s = getString(R.string.beauty_remold_size);
        } else if (currentItem == ITEM_LIP_HEIGHT) {
            s = getString(R.string.beauty_remold_lip_height);
        } else if (currentItem == ITEM_LIP_THICK) {
            s = getString(R.string.beauty_remold_lip_thickness);
        }
        if (value > 0) {
            showValueTip(s, "+ " + (value));
        } else if (value < 0) {
            showValueTip(s, "- " + (-value));
        } else {
            showValueTip(s, String.valueOf(value));
        }
    }

    /**
     * Copies the boxed values into a new list on each call, so changes to the returned list do not
     * reach itemValues.
     */
    @Override
    protected ArrayList<Float> getParams() {
        return new ArrayList<>(Arrays.asList(itemValues));
    }

    /**
     * Builds a fresh engine on the inherited surface view and renderer and binds it to the base,
     * returning early while the activity is missing or finishing. With several faces the select
     * button appears, and the overlay opens only while the engine's needShowFaceSelect is true.
     * With no face the toast runs for 2000 ms and initEffect is skipped.
     */
    public void loadFaceData() {
        if (activity == null || activity.isFinishing()) return;
        beautyEngine = new BeautyEngine(activity, surfaceView, renderer);
        this.bindController(beautyEngine);
        if (this.beautyEngine.hasFace()) {
            if (this.beautyEngine.getFaceCount() > 1) {
                this.beautyEngine.initMultiFace();
                multiFaceButton.setVisibility(View.VISIBLE);
                if (beautyEngine.needShowFaceSelect()) {
                    startFaceSelect();
                    this.beautyEngine.setNeedShowFaceSelect(false);
                }
            } else {
                multiFaceButton.setVisibility(View.GONE);
            }
            this.beautyEngine.initEffect();
        } else {
            noFaceToastView.show(2000);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500L);
    }

    /**
     * Shows the tip first, then creates the engine that every slider, compare and face-select call
     * needs.
     */
    @Override
    public void onShow() {
        super.onShow();
        showNoFaceTip();
        loadFaceData();
    }

    /**
     * Back first closes an open face-selection overlay and leaves the tool only when no overlay is
     * shown.
     */
    @Override
    public void onBackPressed() {
        if (multiFaceView != null && multiFaceView.isShown()) {
            hideFaceSelect();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getFilterName() {
        return "Reshape";
    }

    @Override
    protected void onApply() {
        reportPurchaseState(1);

        this.applyValues();
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }

    /**
     * Tears down the tip only when it is on screen, clearing tipView before cancelling its
     * animation; the operate controls become INVISIBLE in either case.
     */
    @Override
    protected void onDismissTip() {
        if (tipView != null && tipView.isShown()) {
            tipView = null;
            tipAnimation.cancel();
            tipLayout.setVisibility(View.GONE);
            this.onTipDismissed();
        }
        this.setOperateVisibility(View.INVISIBLE);
    }

    @Override
    protected boolean isSupported() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Base handling runs first; then the cancel button closes the overlay and the multi-face
     * button opens it again.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        if (vid == R.id.ibtn_face_select_cancel) {
            hideFaceSelect();
        } else if (vid == R.id.ibtn_multi_face) {
            startFaceSelect();
        }
    }

    /**
     * Only inflates the layout and fits the operator container; the child views are looked up in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.beauty_remold_fragment_new, container, false);
        View vrl = view.findViewById(R.id.ll_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(activity, vrl);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only user drags change values, so progress set from the engine does not echo back. For
     * example, progress 130 gives 30, which is labelled "+ 30", stored as 30 and sent as 0.3.
     * Compare is enabled only when the engine has both a face and an effect.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int value = progress - 100;
            showSliderValue(value);
            applyItemValue((float) value);
            this.setCompareEnabled(this.beautyEngine.hasFace() && this.beautyEngine.hasEffect());
        }
    }

    /**
     * Shows the label as soon as a drag begins, before any movement.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        showSliderValue(seekBar.getProgress() - 100);
    }

    /**
     * Hides the label when the drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideValueTip();

        if (!hasAdjusted) {
            hasAdjusted = true;
        }
    }

    /**
     * The slider spans 0..200 with 100 as zero, and setSaveEnabled(false) keeps Android from
     * restoring an old progress over the engine's value. All views and listeners are set up before
     * the base onViewCreated runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        functionViews[0] = view.findViewById(R.id.ll_function_faces);
        functionViews[1] = view.findViewById(R.id.ll_function_eyes);
        functionViews[2] = view.findViewById(R.id.ll_function_noses);
        functionViews[3] = view.findViewById(R.id.ll_function_lips);

        beautySeekBar = (SeekBar) view.findViewById(R.id.sb_beauty);
        beautySeekBar.setMax(200);
        beautySeekBar.setProgress(100);
        beautySeekBar.setSaveEnabled(false);
        beautySeekBar.setOnSeekBarChangeListener(this);
        //底部菜单
        RadioGroup bottomMenuRadioGroup = view.findViewById(R.id.rg_bottom_menu);
        bottomMenuRadioGroup.setOnCheckedChangeListener(bottomMenuListener);
        functionGroups[0] = view.findViewById(R.id.rg_remold_face);
        functionGroups[0].setOnCheckedChangeListener(subMenuListener);
        functionGroups[1] = view.findViewById(R.id.rg_remold_eyes);
        functionGroups[1].setOnCheckedChangeListener(subMenuListener);
        functionGroups[2] = view.findViewById(R.id.rg_remold_nose);
        functionGroups[2].setOnCheckedChangeListener(subMenuListener);
        functionGroups[3] = view.findViewById(R.id.rg_remold_lip);
        functionGroups[3].setOnCheckedChangeListener(subMenuListener);
        contentLayout = view.findViewById(R.id.fl_content_layout);
        multiFaceButton = view.findViewById(R.id.ibtn_multi_face);
        multiFaceButton.setOnClickListener(this);
        multiFaceView = view.findViewById(R.id.mmfsv_multiple_face_view);
        multiFaceView.setOnMultipleFaceSelectListener(this);
        multiFaceLayout = view.findViewById(R.id.fl_multiple_face_layout);
        cancelFaceSelectButton = view.findViewById(R.id.ibtn_face_select_cancel);
        cancelFaceSelectButton.setOnClickListener(this);
        faceTipView = view.findViewById(R.id.tv_multiple_face_tip);
        bottomCoverView = view.findViewById(R.id.v_bottom_multiple_face_cover);
        noFaceToastView = view.findViewById(R.id.tav_no_face_remold);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * While comparing, the engine shows the original image; onCompareEnd brings the effect back.
     */
    @Override
    protected void onCompareStart() {
        beautyEngine.showOriginal();
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        ToastUtil.show(activity, "面部重塑");
    }

    /**
     * Entering and re-entering both show the same toast.
     */
    @Override
    protected void onReenter() {
        super.onReenter();

        ToastUtil.show(activity, "面部重塑");
    }

    /**
     * The base saves the tool's unlock first, then the values are pushed to the engine and applied.
     */
    @Override
    protected void onSave() {
        super.onSave();
        this.applyValues();
    }

    @Override
    protected void onCompareEnd() {
        beautyEngine.showEffect();
    }

    /**
     * The surface view is set here, before the fragment is shown, because loadFaceData builds the
     * engine on it.
     */
    public static RemoldFragment newInstance(MTGLSurfaceView glSurfaceView) {
        RemoldFragment remoldFragment = new RemoldFragment();
        remoldFragment.setSurfaceView(glSurfaceView);
        return remoldFragment;
    }

    /**
     * A checked sub-item shows the slider, or cross-fades it if already visible, and lifts the
     * sub-menu by dpToPx(16f). Unchecked hides the slider and drops the menu back to 0.
     */
    private void onFunctionChecked(boolean isChecked) {
        if (isChecked) {
            if (beautySeekBar.getVisibility() != View.VISIBLE) {
                showSlider();
            } else {
                switchSlider();
            }
            setFunctionTranslationY(com.meitu.library.util.display.DisplayUtil.dpToPx(16f));
        } else {
            hideSlider();
            setFunctionTranslationY(0);
        }
    }

    //保存的数值顺序与微调项编号并不完全一致
    private void applyItemValue(float value) {
        // Stores the raw -100..100 value for the current item and sends value/100 to the engine;
        // for example, 40 stores 40f and passes 0.4.
        float v = value / 100f;
        if (this.currentItem == ITEM_CHIN) {//下巴
            itemValues[ITEM_CHIN] = value;
            // The chin setter receives the same value for both of its arguments.
            beautyEngine.setChin(v, v);
        } else if (this.currentItem == ITEM_FACE_WIDTH) {//脸颊
            itemValues[ITEM_FACE_WIDTH] = value;
            beautyEngine.setFaceWidth(v);
        } else if (this.currentItem == ITEM_EYE_SIZE) {//眼睛大小
            itemValues[ITEM_EYE_SIZE] = value;
            beautyEngine.setEyeSize(v);
        } else if (this.currentItem == ITEM_EYE_HEIGHT) {//眼睛高度
            itemValues[ITEM_EYE_HEIGHT] = value;
            beautyEngine.setEyeHeight(v);
        } else if (this.currentItem == ITEM_EYE_DISTANCE) {//眼睛间距
            // Eye distance is kept in slot 4 and eye angle in slot 5, and nose up, wing and bridge
            // in slots 7, 8 and 9, rather than at their ITEM_ numbers.
            itemValues[4] = value;
            beautyEngine.setEyeDistance(v);
        } else if (this.currentItem == ITEM_EYE_ANGLE) {//眼睛倾斜
            itemValues[5] = value;
            beautyEngine.setEyeTilt(v);
        } else if (this.currentItem == ITEM_NOSE_SIZE) {//鼻子大小
            itemValues[ITEM_NOSE_SIZE] = value;
            beautyEngine.setNoseSize(v);
        } else if (this.currentItem == ITEM_NOSE_UP) {//鼻头高度
            itemValues[7] = value;
            beautyEngine.setNoseUpDown(v);
        } else if (this.currentItem == ITEM_NOSE_WING) {//鼻翼厚度
            itemValues[8] = value;
            beautyEngine.setNoseWingWidth(v);
        } else if (this.currentItem == ITEM_NOSE_BRIDGE) {//鼻梁厚度
            itemValues[9] = value;
            beautyEngine.setNoseBridgeWidth(v);
        } else if (this.currentItem == ITEM_NOSE_TIP) {//鼻尖大小
            itemValues[ITEM_NOSE_TIP] = value;
            beautyEngine.setNoseHeadSize(v);
        } else if (this.currentItem == ITEM_LIP_SIZE) {//嘴唇大小
            itemValues[ITEM_LIP_SIZE] = value;
            beautyEngine.setMouthSize(v);
        } else if (this.currentItem == ITEM_LIP_HEIGHT) {//嘴唇高度
            itemValues[ITEM_LIP_HEIGHT] = value;
            beautyEngine.setMouthHeight(v);
        } else if (this.currentItem == ITEM_LIP_THICK) {//嘴唇厚度
            itemValues[ITEM_LIP_THICK] = value;
            beautyEngine.setMouthThick(v);
        }
    }


    /**
     * Selecting all only clears the hint and the cover and keeps the overlay open. Picking a
     * single face passes it to the engine, closes the overlay and reloads the slider with that
     * face's values.
     */
    @Override
    public void onFaceSelected(int faceArrayIndex, boolean isSelectedAll) {
        if (isSelectedAll) {
            if (faceTipView != null && faceTipView.getVisibility() != View.GONE) {
                faceTipView.setVisibility(View.GONE);
            }
            if (bottomCoverView != null && bottomCoverView.getVisibility() != View.GONE) {
                bottomCoverView.setVisibility(View.GONE);
            }
        } else {
            beautyEngine.selectFace(faceArrayIndex);
            hideFaceSelect();
            updateSliderFromEngine();
        }
    }

    /**
     * Cancels any queued task first so it cannot reopen the overlay later, then hides the overlay,
     * hint and cover, resets the view and shows the tip again; the null checks let this run before
     * the views exist.
     */
    private void hideFaceSelect() {
        if (faceSelectTask != null) {
            faceSelectTask.cancel();
        }
        if (multiFaceLayout != null && multiFaceLayout.getVisibility() != View.GONE) {
            multiFaceLayout.setVisibility(View.GONE);
        }

        if (faceTipView != null && faceTipView.getVisibility() != View.GONE) {
            faceTipView.setVisibility(View.GONE);
        }

        if (bottomCoverView != null && bottomCoverView.getVisibility() != View.GONE) {
            bottomCoverView.setVisibility(View.GONE);
        }


        if (multiFaceView != null) {
            multiFaceView.reset();
        }
        showNoFaceTip();
    }

    /**
     * Positions from multi-select are ignored here.
     */
    @Override
    public void onFacesSelected(int[] position) {
    }

    @Override
    protected int getFeatureType() {
        return 32;
    }
}
