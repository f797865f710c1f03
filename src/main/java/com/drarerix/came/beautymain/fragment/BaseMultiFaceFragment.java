/*
 * Adds a single-face picker panel to an auto/hand beauty fragment. onCreate keeps the inherited
 * nativeController as the controller when it is a MultiFaceBeautyController, and onViewCreated
 * binds the button, panel, cancel button, tip and cover views and registers this fragment as their
 * listener. Tapping the multi-face button calls showFaceSelect, which reuses one FaceSelectTask
 * and passes it to postFaceSelectTask; when that task runs, it fills and shows the panel. Picking
 * a face in onFaceSelected switches the controller's face, either directly or through a background
 * MultiFaceSelectTask, may restore a default strength, and then hides the panel. The back key and
 * the cancel button also hide the panel.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView;
import com.drarerix.came.beautymain.nativecontroller.MultiFaceBeautyController;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * 支持多人脸选择功能的基类。
 */
public abstract class BaseMultiFaceFragment extends BaseAutoHandModuleFragment implements MakeupMultipleFaceSelectView.AlbumPreviewListener {

    /**
     * Shown only when the caller allows it and the controller reports more than one face;
     * checkAutoMode and updateFaceSelectState set its visibility.
     */
    protected ImageButton multiFaceButton = null;

    MultiFaceBeautyController controller = null;

    // 选脸后是否需要重置强度的标记位
    protected boolean pendingFaceSelect = false;

    // 多人脸选择面板
    private com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView multiFaceSelectView;
    private FrameLayout multiFaceLayout;
    private ImageButton faceSelectCancelButton;
    private TextView multiFaceTipView;
    private View bottomCoverView;
    /**
     * Created lazily by showFaceSelect and reused for every later opening of the panel.
     */
    private BaseMultiFaceFragment.FaceSelectTask faceSelectTask;

    /**
     * 隐藏人脸选择界面
     */
    private void hideFaceSelectViews() {
        // Each view is null-checked because onViewCreated stores whatever findViewById returned,
        // and that is null when the layout lacks the id.
        if (multiFaceLayout != null && multiFaceLayout.getVisibility() != View.GONE) {
            multiFaceLayout.setVisibility(View.GONE);
        }
        if (multiFaceTipView != null && multiFaceTipView.getVisibility() != View.GONE) {
            multiFaceTipView.setVisibility(View.GONE);
        }
        if (bottomCoverView != null && bottomCoverView.getVisibility() != View.GONE) {
            bottomCoverView.setVisibility(View.GONE);
        }
        if (multiFaceSelectView != null) {
            multiFaceSelectView.reset();
        }
    }

    /**
     * 显示脸部选择面板
     */
    protected void showFaceSelect() {
        // No panel is shown once the host activity is missing or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The base postFaceSelectTask ignores the task, so the panel only appears in a subclass
        // that overrides it and runs the task.
        if (faceSelectTask == null) {
            faceSelectTask = new FaceSelectTask();
        }
        postFaceSelectTask(faceSelectTask);
    }

    /**
     * 设置多人脸按钮是否显示
     */
    @Override
    protected void checkAutoMode(boolean visible) {
        super.checkAutoMode(visible);
        if (multiFaceButton != null && controller != null) {
            // The button needs both conditions: for example, visible true with a single face gives
            // GONE.
            multiFaceButton.setVisibility(visible && controller.hasMultipleFaces() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新人脸选择面板的状态
     *
     * @param checkFaceSelect 是否显示
     */
    protected void updateFaceSelectState(boolean checkFaceSelect) {
        // Stays false when the button or controller is missing, so super then receives true as its
        // second argument.
        boolean showFaceSelect = false;
        if (multiFaceButton != null && controller != null) {
            boolean showButton = checkFaceSelect && controller.hasMultipleFaces();
            // Existing edits clear the controller's request to open the panel, so the read below
            // returns false and the panel is not opened on its own.
            if(controller.getEditState().hasEdits()) {
                controller.setNeedShowFaceSelect(false);
            }
            showFaceSelect = controller.needShowFaceSelect();
            multiFaceButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
            if(showFaceSelect) {
                // The request is cleared right after opening, so one request opens the panel at
                // most once.
                showFaceSelect();
                controller.setNeedShowFaceSelect(false);
            }
        }
        // The second argument is false exactly when the panel was just opened; for example,
        // checkFaceSelect true plus an opened panel gives setAutoModeVisible(true, false).
        super.setAutoModeVisible(checkFaceSelect, !showFaceSelect);
    }

    /**
     * 处理返回事件。
     */
    @Override
    public void onBackPressed() {
        // 如果人脸选择面板显示则隐藏人脸选择面板
        if (multiFaceSelectView != null && multiFaceSelectView.isShown()) {
            // Back is consumed while the panel is on screen and does not reach super.
            hideFaceSelectViews();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // super handles its own view ids first; this switch then adds the two panel buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibtn_multi_face:
                showFaceSelect();
                break;
            case R.id.ibtn_face_select_cancel:
                hideFaceSelectViews();
                break;
        }
    }

    /**
     * Ignored, because FaceSelectTask puts the view into single-face mode, which reports choices
     * through onFaceSelected.
     */
    @Override
    public void onFacesSelected(int[] faceIds) {
    }

    @Override
    public void onFaceSelected(int index, boolean isCancelButton) {
        // The cancel choice only hides the tip and the cover; multiFaceLayout keeps its visibility
        // and the select view is not reset here.
        if (isCancelButton) {
            if (multiFaceTipView != null && multiFaceTipView.getVisibility() != View.GONE) {
                multiFaceTipView.setVisibility(View.GONE);
            }
            if (bottomCoverView != null && bottomCoverView.getVisibility() != View.GONE) {
                bottomCoverView.setVisibility(View.GONE);
            }
        } else {
            boolean needResetProgress = false;
            boolean applyProgress = false;
            if (controller.getSelectedFaceIndex() != index) {
                // When the face changes, the strength bar is zeroed before anything else happens.
                strengthBar.setProgress(0);
                // While the controller is busy or has pending changes, the switch runs on
                // TaskExecutor behind a loading indicator. applyProgress stays false on this path,
                // so pendingFaceSelect is not consumed here.
                if (controller.isBusy() || controller.hasPendingChanges()) {
                    showLoading();
                    TaskExecutor.execute(new MultiFaceSelectTask(this, "Select face", index));
                } else {
                    controller.selectFace(index, false);
                    applyProgress = true;
                    // pendingFaceSelect is consumed once: it triggers at most one strength reset
                    // and is then cleared.
                    if (pendingFaceSelect) {
                        needResetProgress = true;
                        pendingFaceSelect = false;
                    }
                }
            } else {
                // Re-selecting the current face skips the switch but still consumes the reset
                // flag.
                applyProgress = true;
                if (pendingFaceSelect) {
                    needResetProgress = true;
                    pendingFaceSelect = false;
                }
            }

            // 重置强度
            if (applyProgress && needResetProgress) {
                // Only a positive default is applied; for example, 50 sets the bar to 50 and calls
                // applyFaceProgress(50). A default of 0 leaves the bar at its current value.
                int progress = getDefaultProgress();
                if (progress > 0) {
                    strengthBar.setProgress(progress);
                    applyFaceProgress(progress);
                }
            }

            // The panel is hidden on every non-cancel path, including while the background
            // selection is still running.
            hideFaceSelectViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Otherwise controller stays null, and checkAutoMode and updateFaceSelectState leave the
        // button untouched.
        if (nativeController != null && nativeController instanceof MultiFaceBeautyController) {
            controller = (MultiFaceBeautyController) nativeController;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // multi_face 脸部选择
        multiFaceButton = (ImageButton) view.findViewById(R.id.ibtn_multi_face);
        // Each listener is attached only when the layout contains the view.
        if (multiFaceButton != null) {
            multiFaceButton.setOnClickListener(this);
        }

        multiFaceSelectView = (com.drarerix.came.makeup.widget.MakeupMultipleFaceSelectView) view.findViewById(R.id.mmfsv_multiple_face_view);
        if (multiFaceSelectView != null) {
            multiFaceSelectView.setOnMultipleFaceSelectListener(this);
        }

        multiFaceLayout = (FrameLayout) view.findViewById(R.id.fl_multiple_face_layout);
        faceSelectCancelButton = (ImageButton) view.findViewById(R.id.ibtn_face_select_cancel);
        if (faceSelectCancelButton != null) {
            faceSelectCancelButton.setOnClickListener(this);
        }

        multiFaceTipView = (TextView) view.findViewById(R.id.tv_multiple_face_tip);
        bottomCoverView = view.findViewById(R.id.v_bottom_multiple_face_cover);
    }

    /**
     * Sends the strength to applyEffect for the current modeKey; the final true is passed through
     * unchanged.
     */
    protected void applyFaceProgress(int progress) {
        applyEffect(modeKey, progress, true);
    }

    protected void postFaceSelectTask(BaseMultiFaceFragment.FaceSelectTask task) {
    }

    /**
     * Inner class, so it reads the fragment's views and controller directly. showFaceSelect does
     * not call setFaceParams, so faceMode and faceIndex stay 0 unless another caller sets them.
     */
    protected class FaceSelectTask implements Runnable {

        private int  faceMode;
        private int faceIndex;
        /**
         * Raised by markPending and lowered by run only after the panel has been filled; if any
         * checked view is missing, it stays raised.
         */
        private boolean pending    = false;

        public boolean isPending() {
            return pending;
        }

        public void markPending() {
            this.pending = true;
        }

        @Override
        public void run() {
            if (multiFaceSelectView != null && multiFaceLayout != null && multiFaceTipView != null) {
                //设置提示
                multiFaceTipView.setText(com.drarerix.cameraselfie.beauty.plus.sweetface.R.string.select_a_face_to_modify);
                multiFaceTipView.setVisibility(View.VISIBLE);
                bottomCoverView.setVisibility(View.VISIBLE);
                multiFaceLayout.setVisibility(View.VISIBLE);
                multiFaceSelectView.setNeedShowBlingAnimation(true);
                multiFaceSelectView.setIsSelectSingleFace(true);
                multiFaceSelectView.setNormalRectColor(-1);
                multiFaceSelectView.setSelectedRectColor(-304762);
                multiFaceSelectView.setShowOkOnlySelected(true);
                // The picker's faces come from the controller for the stored mode and index;
                // invalidate below redraws the view with them.
                multiFaceSelectView.setFaceDataSource(controller.getFaceDataSource(faceMode, faceIndex));
                multiFaceSelectView.invalidate();
                pending = false;
            }
        }

        public void setFaceParams(int mode, int index) {
            this.faceMode = mode;
            this.faceIndex = index;
        }
    }
}
