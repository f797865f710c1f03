/*
 * Lets the user apply a dispersion effect to the image on the GL surface. A slider sets the
 * strength, and a draggable gesture view inside a container sized to the image sets the center.
 * Both feed applyProgress, which turns the center into container-relative ratios in centerRatio
 * and passes them with the progress to the processor. The processor is only built in onShow, so
 * each path that touches it checks for null first. Applying is gated: onApply reports a purchase
 * status, then checkUnlock either counts a use and runs the base apply or shows a toast, unlock
 * dialog or purchase dialog.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.DispersionGestureView;
import com.drarerix.came.widget.IconFrontCheckBox;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import core.image.effect.processor.DispersionProcessor;
import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DispersionFragment extends BaseOpenGLFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Shared buffer holding the center as {x / width, y / height}; updateCenterRatio rewrites it
     * just before each applyDispersion call.
     */
    private static final float[] centerRatio = new float[2];
    /**
     * Number of applies allowed before checkUnlock starts blocking; also used for the free-uses
     * counter shown in onViewCreated.
     */
    private static final int FREE_TRIAL_COUNT = 3;
    public final static String UNLOCK_KEY = "com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_disperse";
    private DispersionProcessor processor;
    /**
     * Mirrors the move-focus checkbox; the slider tracking callbacks only hide and restore
     * realGestureView while this is true.
     */
    private boolean gestureVisible = true;
    private DispersionGestureView realGestureView;
    private FrameLayout container;
    /**
     * Last center that triggered a re-render; isCenterMoved compares against it so that tiny drags
     * are skipped.
     */
    private PointF lastCenter;
    /**
     * Set in onShow once the processor exists, so center changes reported before that are ignored.
     */
    private boolean centerReady;
    private SeekBar seekBar;
    private IconFrontCheckBox moveFocusBox;
    //图片显示区域提示
    private DispersionGestureView showGestureView;
    private View bgView;
    private PurchaseDialog purchaseDialog;

    /**
     * Normalizes the gesture center to the container size, e.g. center (270, 480) in a 540 x 960
     * container gives {0.5, 0.5}. The container must already be laid out, since a zero width or
     * height would give infinite or NaN ratios.
     */
    private void updateCenterRatio() {
        PointF gestureCenter = realGestureView.getCenterPoint();
        centerRatio[0] = gestureCenter.x / container.getWidth();
        centerRatio[1] = gestureCenter.y / container.getHeight();
    }

    private void initProcessor() {
        processor = new DispersionProcessor(getActivity(), this.surfaceView, this.renderer);
        bindController(processor);
    }

    /**
     * Gate run on each apply. It blocks only when the user is not subscribed, has at least
     * FREE_TRIAL_COUNT recorded uses, and the feature is neither purchased nor unlocked by either
     * record. With unlocking enabled, a supported device and an available unlock, the unlock
     * dialog appears; otherwise a toast is shown, and with unlocking disabled the purchase dialog
     * is shown. Example: with 3 recorded uses and no purchase, the next apply is blocked.
     */
    private void checkUnlock() {
        if (!BillingPrefs.isSubscribed() && AppPrefs.getUsedCount(UNLOCK_KEY) >= FREE_TRIAL_COUNT
                && !AppPrefs.isPurchased(UNLOCK_KEY)
                && !AppPrefs.isUnlocked(UNLOCK_KEY)
                && !UnlockManager.getInstance().isUnlocked(getModuleKey())) {

            if (BillingPrefs.isUnlockEnabled()) {
                if (AiSupportChecker.isSupported()) {
                    if (UnlockManager.getInstance().isUnlockAvailable()) {
                        showUnlockDialog();
                    } else {
                        ToastUtil.show(this.activity, "色散");
                    }
                } else {
                    ToastUtil.show(this.activity, "色散");
                }
            } else {
                showPurchaseDialog();
            }
        } else {
            // Passing the gate clears the module's unlock flag and counts one use; the base apply
            // is skipped if the activity is gone or finishing.
            UnlockManager.getInstance().setUnlocked(getModuleKey(), false);
            AppPrefs.addUsedCount(UNLOCK_KEY);
            if (activity != null && !activity.isFinishing()) {
                super.onApply();
            }
        }
    }

    /**
     * Reuses a dialog already registered with the fragment manager under the same tag, as after
     * activity recreation, before building a new one, so two copies are not stacked.
     */
    private void showPurchaseDialog() {
        if (purchaseDialog == null) {
            if (getActivity() != null) {
                purchaseDialog = (PurchaseDialog) getActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag("DISPERSION-PURCHASE");
            }
            if (purchaseDialog == null) {
                purchaseDialog = new PurchaseDialog.PurchaseDialogBuilder()
                        .setProductId(UNLOCK_KEY)
                        .setTheme(R.style.purchaseDialog)
                        .setCancelable(false)
                        .setImage(R.drawable.dispersion_model)
                        .setCallback(isBought -> {
                            // A completed purchase re-runs the gate, which then decides whether
                            // the base apply may proceed.
                            if (isBought) {
                                checkUnlock();
                            }
                        })
                        .build();
            }
        }

        // Shows the dialog only when an activity exists and it isn't already visible, so repeated
        // applies don't show it twice.
        if (getActivity() != null && !purchaseDialog.isVisible()) {
            purchaseDialog.show(getActivity().getSupportFragmentManager(), "DISPERSION-PURCHASE");
        }
    }

    /**
     * Sizes and positions the gesture views to the rectangle the renderer reports for the image,
     * so gesture coordinates and centerRatio are relative to the image rather than the whole
     * surface. Each view starts centered, e.g. 600 x 800 bounds put the center at (300, 400).
     */
    private void layoutGestureViews() {
        RectF bounds = this.surfaceView.getMTGLRenderer().getImageBounds();

        if (AppPrefs.isShowDispersionGuide()) {
            //            设置用户提示手势的布局大小
            RelativeLayout.LayoutParams dgvParams = (RelativeLayout.LayoutParams) showGestureView.getLayoutParams();
            dgvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            dgvParams.width = (int) bounds.width();
            dgvParams.height = (int) bounds.height();
            dgvParams.leftMargin = (int) bounds.left;
            dgvParams.topMargin = (int) bounds.top;
            showGestureView.setCenterPoint(dgvParams.width / 2f, dgvParams.height / 2f);
        } else {
            // Without a pending guide, the dimmed background is hidden right away.
            hideBackground();
        }
//         设置手势的布局大小
        FrameLayout.LayoutParams dgvParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        dgvParams.width = (int) bounds.width();
        dgvParams.height = (int) bounds.height();
        dgvParams.leftMargin = (int) bounds.left;
        dgvParams.topMargin = (int) bounds.top;
        realGestureView.setCenterPoint(dgvParams.width / 2f, dgvParams.height / 2f);
    }

    /**
     * Dismisses the guide overlay; the guide preference is cleared only the first time, so later
     * calls just keep the background hidden.
     */
    private void hideBackground() {
        bgView.setVisibility(View.GONE);
        if (AppPrefs.isShowDispersionGuide()) {
            AppPrefs.setShowDispersionGuide(false);
            showGestureView.setIsNeedPromptText(false);
        }
    }

    public static DispersionFragment newInstance(MTGLSurfaceView imageView) {
        DispersionFragment f = new DispersionFragment();
        f.setSurfaceView(imageView);
        return f;
    }

    /**
     * Does nothing until onShow has built the processor. A progress of 0 marks the effect as
     * unchanged; any other value marks it changed.
     */
    private void applyProgress(int progress) {
        if (processor != null) {
            updateCenterRatio();
            processor.applyDispersion(progress, centerRatio);
            if (progress != 0) {
                setEffectChanged(true);
            } else {
                setEffectChanged(false);
            }
        }
    }

    /**
     * A move counts when either axis shifts by at least 1% of the container width, e.g. 10 px in a
     * 1000 px wide container.
     */
    private boolean isCenterMoved(PointF point) {
        return Math.abs(lastCenter.x - point.x) / container.getWidth() >= 0.01f
                || Math.abs(lastCenter.y - point.y) / container.getWidth() >= 0.01f;
    }

    @Override
    protected ArrayList<Float> getParams() {
        ArrayList<Float> floats = new ArrayList<>();
        // Slider progress scaled to a fraction, e.g. 45 becomes 0.45.
        floats.add(seekBar.getProgress() / 100.f);
        return floats;
    }

    @Override
    protected String getFilterName() {
        return "dispersion";
    }

    @Override
    public void onShow() {
        super.onShow();
        // The processor must exist before centerReady lets gesture moves re-render.
        initProcessor();
        centerReady = true;
    }

    @Override
    public void onResumeCheck() {
        // While the guide is still pending, resuming dismisses it instead of running the base
        // check.
        if (AppPrefs.isShowDispersionGuide()) {
            hideBackground();
        } else {
            super.onResumeCheck();
        }
    }

    @Override
    protected void onApply() {
//        统计
        int effectStatus = 0;
        // Status for reporting: 0 if purchased or subscribed, 1 if a free use remains or an unlock
        // route is available, 2 if neither. E.g. 3 recorded uses on an unsupported device gives 2.
        if (!AppPrefs.isPurchased(UNLOCK_KEY) && !BillingPrefs.isSubscribed()) {
            if (AppPrefs.getUsedCount(UNLOCK_KEY) < FREE_TRIAL_COUNT) {
                effectStatus = 1;
            } else {
                if (!BillingPrefs.isUnlockEnabled()
                        || !AiSupportChecker.isSupported()
                        || !UnlockManager.getInstance().isUnlockAvailable()) {
                    effectStatus = 2;
                } else {
                    effectStatus = 1;
                }
            }
        }
        reportStats(effectStatus);
        // The base apply runs only through checkUnlock, not directly here.
        checkUnlock();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseDialog != null) {
            // Forwards activity results so that a purchase flow started by the dialog can
            // complete.
            purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beauty_main_dispersion, container, false);
        //底部按钮动态适配
        View menu = view.findViewById(R.id.beauty_bottom_menu);
        BeautyViewUtils.adjustBottomMenu(this.activity, menu);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            showProgressTip(getString(R.string.beauty_dispersion), progress, false);
        }
        // Applies on every change, including programmatic ones; only user drags show the tip.
        applyProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Hides the center handle while sliding. onStopTrackingTouch restores it only if the
        // move-focus box is still on.
        if (gestureVisible) {
            realGestureView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onSeekFinished();
        // Releasing the slider at 0 keeps the effect marked unchanged even after onSeekFinished.
        if (seekBar.getProgress() == 0) {
            setEffectChanged(false);
        }
        if (gestureVisible) {
            realGestureView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        realGestureView = view.findViewById(R.id.dispersionGestureView_real);
        showGestureView = view.findViewById(R.id.dispersionGestureView_show);
        container = view.findViewById(R.id.dispersion_container);

        // Starts at (0, 0), so the first drag far enough from the origin re-renders.
        lastCenter = new PointF();
        realGestureView.setIsNeedPromptText(false);
        realGestureView.setCanDrag(true);

        seekBar = view.findViewById(R.id.dispersion_seek_bar);
        moveFocusBox = view.findViewById(R.id.move_focus);

        TextView textView = view.findViewById(R.id.tv_beauty_title);
        textView.setText(R.string.beauty_dispersion);


        this.bgView = view.findViewById(R.id.bgView);


        // Starts checked to match gestureVisible's initial true; the listener is attached only
        // afterwards.
        moveFocusBox.setChecked(true);


        seekBar.setOnSeekBarChangeListener(this);

        moveFocusBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                gestureVisible = true;
                moveFocusBox.setTextColor(getResources().getColor(R.color.dispersion_move_focus_on));
                realGestureView.setVisibility(View.VISIBLE);
            } else {
                gestureVisible = false;
                moveFocusBox.setTextColor(getResources().getColor(R.color.dispersion_move_focus_off));
                realGestureView.setVisibility(View.GONE);
            }
        });

        // Needs the container, both gesture views and bgView already bound, since it sets their
        // layout params and may hide the background.
        layoutGestureViews();

        // Re-renders with the current strength only when the center moved far enough, then records
        // the new point as the reference.
        realGestureView.setCenterPointChangeListener(point -> {
            if (centerReady && isCenterMoved(point)) {
                lastCenter.x = point.x;
                lastCenter.y = point.y;
                applyProgress(seekBar.getProgress());
            }
        });
        if (AppPrefs.isShowDispersionGuide()) {
            // Half-transparent black dims the image while the guide is shown; a tap or the
            // three-second timer clears it.
            bgView.setBackgroundColor(0x80000000);
            bgView.setOnClickListener(v -> hideBackground());
            new Handler().postDelayed(() -> hideBackground(), 3000L);
        }
        // Tapping the image area turns the move-focus box back on, and its listener then shows the
        // handle again.
        container.setOnClickListener(v -> {
            if (!moveFocusBox.isChecked()) {
                moveFocusBox.setChecked(true);
            }
        });

        final TextView freeTimeView = (TextView) view.findViewById(R.id.dispersion_free_time);
        // Remaining free uses, clamped at zero: 5 recorded uses give 3 - 5 = -2, shown as 0.
        int count = FREE_TRIAL_COUNT - AppPrefs.getUsedCount(UNLOCK_KEY);
        if (count < 0) {
            count = 0;
        }
        freeTimeView.setText(getString(R.string.free_uses_left) + count);
        // Subscribers and buyers see no free-uses counter.
        if (BillingPrefs.isSubscribed() || AppPrefs.isPurchased(UNLOCK_KEY)) {
            freeTimeView.setVisibility(View.GONE);
        }


        // The base setup runs last, after this fragment's views and listeners are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void pauseController() {
        // The null check covers pausing before onShow has created the processor.
        if (processor != null) {
            processor.stop();
        }
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        ToastUtil.show(this.activity, "色散");
    }

    @Override
    protected void onReenter() {
        super.onReenter();
        ToastUtil.show(this.activity, "色散");
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        checkUnlock();
    }

    @Override
    protected void onRelease() {
        if (processor != null) {
            processor.release();
        }
    }

    /**
     * Maps the status from onApply to a label and records the slider value alongside it.
     */
    private void reportStats(@BeautyData.PurchaseStatusDef int effect) {
        Map<String, String> map = new HashMap<>(4);
        map.put("是否购买",
                effect == 0 ? "已购买"
                        : effect == 1 ? "未购买可试用" : "未购买不可试用");
        map.put("效果滑竿值", String.valueOf(seekBar.getProgress()));
    }

    @Override
    protected int getFeatureType() {
        return 39;
    }
}
