/*
 * Runs the eraser-pen editing screen: the user paints a mask over the image, and
 * EliminationController keeps the image history for undo and redo. Applying is allowed by a
 * free-use counter, a purchase, a subscription or a one-time unlock. onViewCreated wires the mask
 * view, brush-size chooser, delete toggle and undo/redo buttons to the controller, and each edit
 * refreshes the image and buttons through updateMaskImage and updateUndoRedo, which post to the
 * main thread. Pressing apply reports a purchase category, then checkAccess either runs ApplyTask
 * in the background through applyElimination or shows an unlock dialog, a purchase dialog or a
 * toast.
 */
package com.drarerix.came.beautymain.fragment.elimination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.came.beautymain.data.UnlockManager;
import com.drarerix.came.beautymain.fragment.BaseBeautyModuleFragment;
import com.drarerix.came.beautymain.nativecontroller.BeautyController2;
import com.drarerix.came.beautymain.utils.BeautyViewUtils;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.widget.IconFrontCheckBox;
import com.drarerix.came.widget.dialog.PurchaseDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

import java.util.HashMap;
import java.util.Map;

public class EliminationPenFragment extends BaseBeautyModuleFragment {
    EliminateComponent maskView;
    IconFrontCheckBox deleteCheckBox;
    EliminationController controller;
    private ImageView undoButton;
    private ImageView redoButton;
    private SizeChooseView sizeChooseView;
    private float savedPaintRadius;
    private TextView freeTimeText;
    private View clickBarrier;
    private PurchaseDialog purchaseDialog;//购买弹框
    /**
     * Product id checked through AppPrefs and passed to the purchase dialog; owning it hides the
     * free-use text and lets checkAccess apply whatever the counter says.
     */
    public static final String UNLOCK_PRODUCT_ID = "com.drarerix.cameraselfie.beauty.plus.sweetface.unlock_remover";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        clickBarrier = view.findViewById(R.id.clickBarrier);
        freeTimeText = view.findViewById(R.id.tv_free_time);

        // Three free uses are allowed; the remaining count is 3 minus the stored used count,
        // clamped so that a used count of 5 shows 0 rather than -2.
        int time = 3 - AppPrefs.getUsedCount("ELIMINATIONPEN_FREE_TIME");
        if (time < 0) {
            time = 0;
        }
        freeTimeText.setVisibility(View.VISIBLE);
        freeTimeText.setText(getString(R.string.free_uses_left) + time);
        //站内当付费了，都不显示多余一栏了
        if (BillingPrefs.isSubscribed() || AppPrefs.isPurchased(UNLOCK_PRODUCT_ID)) {
            freeTimeText.setVisibility(View.GONE);
        }


        maskView = view.findViewById(R.id.mask_image_view);
        // controller is dereferenced here, so createController must already have set it. Without a
        // source bitmap no listeners are attached and the undo/redo buttons stay null, which the
        // null checks in setUndoEnabled and setRedoEnabled absorb.
        if (controller.getSourceBitmap() == null) {
            resetMask();
        } else {
            maskView.setImageSource(controller.getSourceBitmap().getImage());
            // Initial brush radius is 3% of the screen width, for example 32.4 px on a 1080 px
            // wide screen.
            maskView.setPaintRadius(com.meitu.library.util.display.DisplayUtil.getScreenWidth() * 0.03F, false);
            maskView.setMaskStateChangeListener(new MaskStateListener(this));
            TextView primary = view.findViewById(R.id.tv_beauty_title);
            primary.setText(R.string.beauty_elimination);
            deleteCheckBox = view.findViewById(R.id.elimination_delete_container);
            // Checking switches the mask to mode -1 with the fixed 3% radius and disables the size
            // chooser, saving the user's radius first; unchecking restores mode 1 and that saved
            // radius.
            deleteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    maskView.setMode(-1);
                    sizeChooseView.setViewEnable(false);
                    savedPaintRadius = maskView.getPaintRadius();
                    maskView.setPaintRadius(com.meitu.library.util.display.DisplayUtil.getScreenWidth() * 0.03F, false);
                } else {
                    maskView.setMode(1);
                    maskView.setPaintRadius(savedPaintRadius, false);
                    sizeChooseView.setViewEnable(true);
                }
            });
            // The checkbox lambda above reads sizeChooseView only when toggled, which happens
            // after this assignment.
            sizeChooseView = view.findViewById(R.id.size_chooseView);
            sizeChooseView.setSizeChooseListener(new SizeChangeListener(this));
            undoButton = view.findViewById(R.id.ibtn_beauty_undo);
            redoButton = view.findViewById(R.id.ibtn_beauty_redo);
            // Order matters: the controller steps its history first, the image is then reloaded
            // from getImageData, the mask view updates its strokes, and the button states are
            // recomputed from the new history.
            undoButton.setOnClickListener(v -> {
                if (controller.canUndo()) {
                    controller.undo();
                    updateMaskImage(false);
                    maskView.onUndo();
                    updateUndoRedo();
                }
            });
            redoButton.setOnClickListener(v -> {
                if (controller.canRedo()) {
                    controller.redo();
                    updateMaskImage(false);
                    maskView.onRedo();
                    updateUndoRedo();
                }
            });
            updateUndoRedo();
            super.onViewCreated(view, savedInstanceState);
        }
    }

    final void updateUndoRedo() {
        // Posted to the main thread so it can be called from any thread; apply is enabled exactly
        // when the controller reports changes.
        MainHandler.post(() -> {
            setUndoEnabled(controller.canUndo());
            setRedoEnabled(controller.canRedo());
            if (controller.hasChanges()) {
                setApplyEnabled(true);
            } else {
                setApplyEnabled(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseDialog != null) {
            purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The disabled state uses the pressed icon; a null button, left when there was no source
     * bitmap, is ignored.
     */
    private void setRedoEnabled(boolean isEnable) {
        if (redoButton != null) {
            redoButton.setEnabled(isEnable);
            if (isEnable) {
                redoButton.setImageResource(R.drawable.beauty_redo_btn_new_ic_normal);
            } else {
                redoButton.setImageResource(R.drawable.beauty_redo_btn_new_ic_pressed);
            }
        }
    }

    private void setUndoEnabled(boolean isEnable) {
        if (undoButton != null) {
            undoButton.setEnabled(isEnable);
            if (isEnable) {
                undoButton.setImageResource(R.drawable.beauty_undo_btn_new_ic_normal);
            } else {
                undoButton.setImageResource(R.drawable.beauty_undo_btn_new_ic_pressed);
            }
        }
    }

    /**
     * true shows the original source bitmap, as used while comparing; false shows the controller's
     * current edited image. Posting keeps the view update on the main thread.
     */
    final void updateMaskImage(boolean fromInput) {
        MainHandler.post(() -> {
            if (fromInput) {
                maskView.setImageSource(controller.getSourceBitmap().getImage());
            } else {
                maskView.setImageSource(controller.getImageData().getImage());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beauty_main_elimination, container, false);
        View bottom = view.findViewById(R.id.beauty_bottom_menu);
        BeautyViewUtils.adjustBottomMenu(activity, bottom);
        return view;
    }

    /**
     * Hiding the undo and redo buttons also shows clickBarrier and disables apply. Showing them
     * reverses this and enables apply without checking hasChanges, unlike updateUndoRedo.
     */
    final void setControlsVisible(boolean visible) {
        MainHandler.post(() -> {
            if (visible) {
                undoButton.setVisibility(View.VISIBLE);
                redoButton.setVisibility(View.VISIBLE);
                clickBarrier.setVisibility(View.GONE);
                setApplyEnabled(true);
            } else {
                undoButton.setVisibility(View.GONE);
                redoButton.setVisibility(View.GONE);
                clickBarrier.setVisibility(View.VISIBLE);
                setApplyEnabled(false);
            }
        });

    }


    /**
     * Stops any stroke in progress. ApplyTask runs on the background executor behind a loading
     * indicator only when the activity is alive and the controller has changes; otherwise the base
     * apply runs instead.
     */
    private void applyElimination() {

        maskView.stopDrawing();
        if (activity != null && !activity.isFinishing() && controller != null && controller.hasChanges()) {
            showLoading();
            TaskExecutor.execute(new ApplyTask(this, "EliminationApply"));
        } else {
            super.onApply();
        }
    }

    /**
     * 尝试进入功能，弹出弹框
     */
    private void checkAccess() {
        //下面判断需要弹出弹框
        if (BillingPrefs.isSubscribed() || (AppPrefs.getUsedCount("ELIMINATIONPEN_FREE_TIME") < 3) || AppPrefs.isPurchased(UNLOCK_PRODUCT_ID) || AppPrefs.isUnlocked(UNLOCK_PRODUCT_ID) || UnlockManager.getInstance().isUnlocked(getModuleKey())) {
            // Every allowed apply clears the one-time module unlock and increments the free-use
            // counter, even for subscribers and buyers, who bypass the limit anyway.
            UnlockManager.getInstance().setUnlocked(getModuleKey(), false);
            AppPrefs.addUsedCount("ELIMINATIONPEN_FREE_TIME");
            applyElimination();
        } else {
            // Locked path: with unlocking enabled, a supported device with an unlock available
            // gets the unlock dialog and every other case gets a toast; with unlocking disabled,
            // the purchase dialog is shown.
            if (BillingPrefs.isUnlockEnabled()) {
                if (!AiSupportChecker.isSupported()) {
                    ToastUtil.show(activity, "消除笔");
                } else {
                    boolean erasePenUnlock = false;
                    if (!erasePenUnlock) {
                        if (UnlockManager.getInstance().isUnlockAvailable()) {
                            showUnlockDialog();
                        } else {
                            ToastUtil.show(activity, "消除笔");
                        }
                    } else {
                        ToastUtil.show(activity, "消除笔");
                    }
                }
            } else {
                if (getActivity() != null) {
                    // An existing dialog is found by its tag and reused, and the isAdded/isVisible
                    // check below keeps the same dialog from being shown twice.
                    purchaseDialog = (PurchaseDialog) getActivity().getSupportFragmentManager().findFragmentByTag("EliminationPen");
                    if (purchaseDialog == null) {
                        purchaseDialog = new PurchaseDialog.PurchaseDialogBuilder().setProductId(UNLOCK_PRODUCT_ID).setTheme(R.style.purchaseDialog).setImage(com.drarerix.cameraselfie.beauty.plus.sweetface.R.drawable.elimination_pen_model).setDescription(getString(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.eliminationpen_description)).setCallback(isSuccess -> {
                            if (isSuccess) {
                                // A successful purchase goes straight to applying; on failure
                                // nothing happens.
                                applyElimination();
                            }
                        }).build();
                    }
                    if (!purchaseDialog.isAdded() && !purchaseDialog.isVisible()) {

                        purchaseDialog.show(getActivity().getSupportFragmentManager(), "EliminationPen");
                    }
                }
            }
        }
    }


    /**
     * Maps status 0, 1 and 2 to the labels for purchased, not purchased with trial, and not
     * purchased without trial, under a single key.
     */
    private void reportPurchaseState(@BeautyData.PurchaseStatusDef int ePurchaseStatus) {
        Map<String, String> map = new HashMap<>(2);
        String status = "是否购买";
        String purchaseState;
        if (ePurchaseStatus == 0) {
            purchaseState = "已购买";
        } else if (ePurchaseStatus == 1) {
            purchaseState = "未购买可试用";
        } else {
            purchaseState = "未购买不可试用";
        }
        map.put(status, purchaseState);


    }

    @Override
    protected BeautyController2 createController() {
        // Created once and cached in the field, so repeated calls return the same controller
        // instance.
        if (controller == null) {
            controller = new EliminationController();
        }
        return controller;
    }

    @Override
    protected void onApply() {
        // Reporting category: purchased or subscribed is 0; free uses left, or an unlock available
        // on a supported device with unlocking enabled, is 1; anything else is 2. The access check
        // runs afterwards in every case.
        if (AppPrefs.isPurchased(UNLOCK_PRODUCT_ID) || BillingPrefs.isSubscribed()) {
            reportPurchaseState(0);
        } else {
            if (AppPrefs.getUsedCount("ELIMINATIONPEN_FREE_TIME") < 3) {
                reportPurchaseState(1);
            } else {
                if (BillingPrefs.isUnlockEnabled() && AiSupportChecker.isSupported()) {
                    boolean magicRemovelUpLock = false;
                    if (!magicRemovelUpLock && UnlockManager.getInstance().isUnlockAvailable()) {
                        reportPurchaseState(1);
                    } else {
                        reportPurchaseState(2);
                    }
                } else {
                    reportPurchaseState(2);
                }
            }
        }
        checkAccess();
    }

    @Override
    protected void resetMask() {
        // Any stroke in progress is stopped before the base class resets the mask.
        maskView.stopDrawing();
        super.resetMask();
    }

    @Override
    protected void onCompareStart() {
        // While shown, a checked delete box is switched to mode 1 and the original image is
        // displayed. onCompareEnd restores mode -1 and the current image.
        if (deleteCheckBox.isChecked()) {
            maskView.setMode(1);
        }
        updateMaskImage(true);
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        ToastUtil.show(activity, "消除笔");
    }

    @Override
    protected void onExitEdit() {
        super.onExitEdit();
        ToastUtil.show(activity, "消除笔");
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry re-runs the whole access check, so an allowed retry counts as another use.
        checkAccess();
    }

    @Override
    protected void onCompareEnd() {
        if (deleteCheckBox.isChecked()) {
            maskView.setMode(-1);
        }
        updateMaskImage(false);
    }

    @Override
    protected int getFeatureType() {
        return 45;
    }
}
