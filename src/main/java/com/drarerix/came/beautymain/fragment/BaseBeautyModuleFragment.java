package com.drarerix.came.beautymain.fragment;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meitu.core.types.NativeBitmap;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.NativeController;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * One tool page of the beauty editor, shown over the photo. Cancel closes it and keeps the photo;
 * apply adds the tool's result as a step of the editing session (ControllerRegistry) and closes
 * it. The host activity hears both through BeautyFunctionListener. Besides the page's own layout
 * (title tv_beauty_title, buttons ibtn_beauty_cancel and ibtn_beauty_apply, face button
 * ibtn_multi_face) the page lays a compare button, a value tip and a loading spinner over the
 * screen.
 */
public class BaseBeautyModuleFragment extends Fragment implements View.OnClickListener {

    protected FragmentActivity activity;
    /**
     * The tool's controller, made by createController when the page is created.
     */
    protected NativeController nativeController;
    protected TextView titleView;
    /**
     * Pressed, it shows the photo before the tool; the pages show it once something changed.
     */
    protected View contrastButton;
    protected int defaultProgress;
    /**
     * A guide tip over the page, while one is shown.
     */
    protected View tipView;
    protected View tipLayout;
    protected Animator tipAnimation;
    protected ProgressBar loadingView;
    /**
     * Opens the tool's tutorial, where the page has one.
     */
    protected View tutorialButton;
    private TextView valueTipView;
    private boolean applyEnabled = true;
    private boolean flowStarted;
    /**
     * A purchase dialog that the user closes while the page is open, with the product not bought,
     * is a purchase cancelled.
     */
    private final FragmentManager.FragmentLifecycleCallbacks purchaseWatcher = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            if (f instanceof PurchaseDialog && f.isRemoving() && isAdded()
                    && !((PurchaseDialog) f).isPurchased()) {
                onPurchaseCanceled();
            }
        }
    };

    /**
     * Called by the host before the page is added or shown again; a page not yet added prepares
     * once it is created.
     */
    public void prepare() {
        if (activity != null) {
            onPrepareState();
            onReenter();
        }
    }

    protected void onPrepareState() {
        if (nativeController == null) {
            nativeController = createController();
        }
    }

    protected NativeController createController() {
        return null;
    }

    /**
     * The key under which a one-use unlock of this tool is kept.
     */
    protected String getModuleKey() {
        return getClass().getSimpleName();
    }

    /**
     * 0 for a plain tool; tools with an automatic and a manual mode give 1.
     */
    protected int getModuleMode() {
        return 0;
    }

    /**
     * The edit type of the tool's steps, which the editor reads back from the steps (e.g. 2 soft
     * focus, 35 relight); 0 for a tool whose steps no one tells apart.
     */
    protected int getFeatureType() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(purchaseWatcher, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nativeController == null) {
            nativeController = createController();
        }
        onPrepareState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCommonViews();
        addOverlays();
        view.post(() -> {
            if (isAdded()) {
                onShow();
                if (!flowStarted) {
                    flowStarted = true;
                    onEnter();
                    onFlowStart();
                }
            }
        });
    }

    /**
     * Binds the title and the cancel and apply buttons of the page's layout.
     */
    protected void initCommonViews() {
        View view = getView();
        if (view == null) {
            return;
        }
        View title = view.findViewById(R.id.tv_beauty_title);
        if (title instanceof TextView) {
            titleView = (TextView) title;
        }
        View cancel = view.findViewById(R.id.ibtn_beauty_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        View apply = view.findViewById(R.id.ibtn_beauty_apply);
        if (apply != null) {
            apply.setOnClickListener(this);
            apply.setEnabled(applyEnabled);
        }
    }

    @Override
    public void onDestroyView() {
        removeOverlay(contrastButton);
        removeOverlay(valueTipView);
        removeOverlay(loadingView);
        removeOverlay(tipLayout);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(purchaseWatcher);
        activity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onShow();
        }
    }

    /**
     * The page is on screen and ready to work.
     */
    public void onShow() {
    }

    public void onHidden() {
    }

    /**
     * The page shows for the first time: the user starts working with the tool.
     */
    protected void onFlowStart() {
    }

    /**
     * The user entered the tool: its page shows for the first time.
     */
    protected void onEnter() {
    }

    /**
     * The host shows the tool's page again.
     */
    protected void onReenter() {
    }

    /**
     * The user leaves the tool, cancelled or applied: the page tells the host editing stops.
     */
    protected void onExitEdit() {
    }

    /**
     * A purchase dialog closed, while the page is attached, without the purchase.
     */
    protected void onPurchaseCanceled() {
    }

    /**
     * A preview of the tool's effect was made from the settings kept from before.
     */
    protected void onPreviewApplied() {
    }

    /**
     * The page's view and its controller are both ready.
     */
    protected void onReady() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_beauty_cancel) {
            onCancel();
        } else if (id == R.id.ibtn_beauty_apply) {
            onApply();
        }
    }

    /**
     * Back leaves the tool without applying it.
     */
    public void onBackPressed() {
        onCancel();
    }

    protected void onCancel() {
        FragmentActivity host = activity;
        if (host instanceof BeautyFunctionListener) {
            host.runOnUiThread(() -> {
                hideValueTip();
                onExitEdit();
                ((BeautyFunctionListener) host).onEditCanceled();
            });
        }
    }

    /**
     * The user applies the tool; pages that sell the tool check for a purchase or an unlock
     * first.
     */
    protected void onApply() {
        applyResult();
    }

    /**
     * Adds the tool's result as a step and tells the host the tool applied it. The result is the
     * controller's image when it made one, else the current image.
     */
    public void applyResult() {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        NativeBitmap result = nativeController != null && nativeController.getImageData() != null
                ? nativeController.getImageData() : registry.getCurrentImage();
        if (result != null) {
            ImageStackModel model = new ImageStackModel(getModuleKey());
            model.setEditType(getFeatureType());
            model.setOperaMode(getModuleMode());
            applyToModel(model);
            registry.pushImage(result, true, model);
        }
        FragmentActivity host = activity;
        if (host instanceof BeautyFunctionListener) {
            host.runOnUiThread(() -> {
                hideValueTip();
                onExitEdit();
                ((BeautyFunctionListener) host).onRevertEdit();
            });
        }
    }

    /**
     * Fills the step the tool adds with its settings.
     */
    public void applyToModel(ImageStackModel model) {
    }

    /**
     * While disabled, apply does nothing.
     */
    protected void setApplyEnabled(boolean enabled) {
        applyEnabled = enabled;
        View apply = getView() == null ? null : getView().findViewById(R.id.ibtn_beauty_apply);
        if (apply != null) {
            apply.setEnabled(enabled);
        }
    }

    /**
     * Shows or hides the face choice button of the page.
     */
    protected void setFaceSelectEnabled(boolean enabled) {
        View button = getView() == null ? null : getView().findViewById(R.id.ibtn_multi_face);
        if (button != null) {
            button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    protected void setCompareEnabled(boolean enabled) {
        if (contrastButton != null) {
            contrastButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tool's name and value, e.g. "Brightness" and "+ 20", shown over the photo.
     */
    protected void showValueTip(String title, String value) {
        if (valueTipView != null) {
            valueTipView.setText(title + " " + value);
            valueTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A value tip for a progress: with signed, positive values get a "+ ".
     */
    protected void showProgressTip(String title, int progress, boolean signed) {
        showValueTip(title, signed && progress > 0 ? "+ " + progress : String.valueOf(progress));
    }

    protected void hideValueTip() {
        if (valueTipView != null) {
            valueTipView.setVisibility(View.GONE);
        }
    }

    protected void showLoading() {
        setLoadingVisible(true);
    }

    protected void hideLoading() {
        setLoadingVisible(false);
    }

    private void setLoadingVisible(boolean visible) {
        FragmentActivity host = activity;
        if (host == null) {
            return;
        }
        host.runOnUiThread(() -> {
            if (loadingView != null) {
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Without reward videos a locked tool cannot be unlocked here: the user hears why.
     */
    protected void showUnlockDialog() {
        if (activity != null && !NetworkUtil.isNetworkAvailable(activity)) {
            onNetworkError();
        } else {
            onLoadError();
        }
    }

    protected void onNetworkError() {
    }

    protected void onLoadError() {
    }

    /**
     * Spends the free trial on this use: the tool is unlocked once and applied.
     */
    protected void applyWithTrial() {
        onSave();
    }

    /**
     * Saves the one-time unlock of the tool, then the page tries to apply again.
     */
    protected void onSave() {
        UnlockManager.getInstance().setUnlocked(getModuleKey(), true);
        onRetry();
    }

    /**
     * The tool was unlocked after it was refused; the page tries to apply again.
     */
    protected void onRetry() {
    }

    /**
     * A touch on the photo while the tool is busy.
     */
    public void onPreviewTouch() {
    }

    /**
     * The tool could not make its result: the page closes without applying.
     */
    protected void onStopPreview() {
        hideLoading();
        onCancel();
    }

    protected void onCompareStart() {
    }

    protected void onCompareEnd() {
    }

    protected void onFaceSelectViewShown() {
    }

    /**
     * Clears what was painted on the page.
     */
    protected void resetMask() {
    }

    /**
     * Dismisses the guide tip of the page.
     */
    protected void onDismissTip() {
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a guide tip was shown.
     */
    protected void onTipShown() {
    }

    /**
     * Opens the tutorial of the tool.
     */
    protected void showTutorial() {
        if (activity instanceof BeautyFunctionListener) {
            ((BeautyFunctionListener) activity).openHelpPage(getModuleMode());
        }
    }

    /**
     * After a guide tip was dismissed.
     */
    protected void onTipDismissed() {
    }

    /**
     * Which guide tip the user closed; the app keeps no statistics of it.
     */
    protected void setSelectedMode(int mode) {
    }

    /**
     * Shows or hides the page's controls (ll_beauty_operator_container).
     */
    protected void setOperateVisibility(int visibility) {
        View operator = getView() == null ? null : getView().findViewById(R.id.ll_beauty_operator_container);
        if (operator != null) {
            operator.setVisibility(visibility);
        }
    }

    /**
     * The photo to work on is gone: the user is told and the page closes.
     */
    protected void onBitmapInvalid() {
        if (activity != null) {
            ToastUtil.show(activity, R.string.beauty_image_lost);
        }
        onCancel();
    }

    /**
     * Switches the tool's automatic mode on.
     */
    protected void startAuto() {
        if (nativeController != null) {
            nativeController.setAutoAdjusted(true);
        }
    }

    protected void stopAuto() {
        if (nativeController != null) {
            nativeController.setAutoAdjusted(false);
        }
    }

    /**
     * Sets the strength of one effect of the tool; with apply, the controller works it out now.
     */
    protected void applyEffect(String key, int progress, boolean apply) {
        if (nativeController != null) {
            nativeController.setLevel(key, progress);
            if (apply) {
                nativeController.applyLevels();
            }
        }
        refreshOnUiThread();
    }

    /**
     * Brings the page's controls up to date with the controller.
     */
    protected void refreshOnUiThread() {
    }

    private void addOverlays() {
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        Context context = content.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        ImageButton compare = new ImageButton(context);
        compare.setVisibility(View.GONE);
        compare.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onCompareStart();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                onCompareEnd();
            }
            return false;
        });
        FrameLayout.LayoutParams compareParams = new FrameLayout.LayoutParams(Math.round(40 * density),
                Math.round(40 * density), Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(compare, compareParams);
        contrastButton = compare;

        TextView tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setVisibility(View.GONE);
        content.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        valueTipView = tip;

        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        content.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;

        FrameLayout tips = new FrameLayout(context);
        tips.setVisibility(View.GONE);
        content.addView(tips, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tipLayout = tips;
    }

    private static void removeOverlay(View overlay) {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
