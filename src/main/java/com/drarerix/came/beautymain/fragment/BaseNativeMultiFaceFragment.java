/*
 * Gives a native beauty-module fragment a single-face picker panel, with the effect-specific steps
 * left to overridable hooks. onCreate adopts the inherited nativeController when it is a
 * MultiFaceBeautyController, and onViewCreated binds the panel views and registers this fragment
 * as click and face-select listener. showFaceSelect hands one reused FaceSelectTask to
 * postFaceSelectTask; when the task runs, it fills the panel and then calls onFaceSelectViewShown.
 * onFaceSelected switches the controller's face directly or through a background
 * NativeMultiFaceSelectTask, may reapply a strength through applyFaceProgress and
 * onFaceProgressChanged, and then hides the panel. onShow calls onFaceReady once the controller
 * reports a face.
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
public class BaseNativeMultiFaceFragment extends BaseBeautyModuleFragment implements MakeupMultipleFaceSelectView.AlbumPreviewListener {

    /**
     * Bound to the multi-face button in onViewCreated; clicking it opens the panel.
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
     * Created by the first showFaceSelect call and reused afterwards.
     */
    private BaseNativeMultiFaceFragment.FaceSelectTask faceSelectTask;

    /**
     * Supplies the strength reapplied after a face switch; the base value 0 makes that step do
     * nothing.
     */
    protected int getPendingFaceIndex() {
        return 0;
    }

    /**
     * 隐藏人脸选择界面
     */
    protected void hideFaceSelectViews() {
        // Each view may be null when the layout lacks its id, so every step is guarded.
        if (multiFaceLayout != null && multiFaceLayout.getVisibility() != View.GONE) {
            multiFaceLayout.setVisibility(View.GONE);
        }
        if (multiFaceTipView != null && multiFaceTipView.getVisibility() != View.GONE) {
            multiFaceTipView.setVisibility(View.GONE);
        }
        if (bottomCoverView != null && bottomCoverView.getVisibility() != View.GONE) {
            bottomCoverView.setVisibility(View.GONE);
        }
        if(multiFaceSelectView != null) {
            multiFaceSelectView.reset();
        }
    }

    /**
     * 显示脸部选择面板
     */
    protected void showFaceSelect() {
        // The panel is not opened for a missing or finishing activity.
        if(activity == null || activity.isFinishing()) {
            return;
        }

        // One task instance serves every opening; running it is left to postFaceSelectTask, which
        // is empty here.
        if (faceSelectTask == null) {
            faceSelectTask = new FaceSelectTask();
        }
        postFaceSelectTask(faceSelectTask);
    }

    /**
     * 处理返回事件。
     */
    @Override
    public void onBackPressed() {
        //如果人脸选择面板显示则隐藏人脸选择面板
        if (multiFaceSelectView != null && multiFaceSelectView.isShown()) {
            // While the panel is on screen, back only closes it.
            hideFaceSelectViews();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // super sees every click first; only the two panel buttons are handled here.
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
     * Not used, because the panel is set to single-face selection and reports through
     * onFaceSelected.
     */
    @Override
    public void onFacesSelected(int[] faceIds) {

    }

    @Override
    public void onFaceSelected(int index, boolean isCancelButton) {
        // Cancel inside the picker hides only the tip and the cover, not multiFaceLayout.
        if(isCancelButton) {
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
                // Before a different face is chosen, strength 0 goes through the applyFaceProgress
                // hook.
                applyFaceProgress(0);
                // A busy controller or pending changes send the switch to TaskExecutor with a
                // loading indicator; pendingFaceSelect is left set on that path.
                if(controller.isBusy() || controller.hasPendingChanges()) {
                    showLoading();
                    TaskExecutor.execute(new NativeMultiFaceSelectTask(this, "Select face", index));
                } else {
                    controller.selectFace(index, false);
                    applyProgress = true;
                    // pendingFaceSelect triggers at most one reset and is cleared here.
                    if (pendingFaceSelect) {
                        needResetProgress = true;
                        pendingFaceSelect = false;
                    }
                }
            } else {
                // Picking the already selected face still consumes the reset flag.
                applyProgress = true;
                if (pendingFaceSelect) {
                    needResetProgress = true;
                    pendingFaceSelect = false;
                }
            }

            // 重置强度
            if(applyProgress && needResetProgress) {
                // Only a positive value is applied; for example, 30 calls applyFaceProgress(30)
                // and then onFaceProgressChanged(30), while 0 skips both.
                int progress = getPendingFaceIndex();
                if (progress > 0) {
                    applyFaceProgress(progress);
                    onFaceProgressChanged(progress);
                }
            }

            // Hidden on every non-cancel path, even while the background switch runs.
            hideFaceSelectViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // controller stays null unless the native controller has the multi-face type.
        if(nativeController != null && nativeController instanceof MultiFaceBeautyController) {
            controller = (MultiFaceBeautyController) nativeController;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // multi_face 脸部选择
        multiFaceButton = (ImageButton) view.findViewById(R.id.ibtn_multi_face);
        // Listeners are attached only to views the layout actually has.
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
     * The face mode the tool works in: 0 on the whole photo, 1 on a face brought close.
     */
    protected int getFaceMode() {
        return 0;
    }

    /**
     * Once the page shows, a tool whose photo has a face can start.
     */
    @Override
    public void onShow() {
        super.onShow();
        // onFaceReady runs on every show, and only when the controller exists and has a face.
        if (controller != null && controller.hasFace()) {
            onFaceReady();
        }
    }

    /**
     * The face to work on is known.
     */
    protected void onFaceReady() {
    }

    /**
     * Hook that decides how and when the task runs; the base does nothing with it.
     */
    protected void postFaceSelectTask(BaseNativeMultiFaceFragment.FaceSelectTask task) {

    }

    /**
     * Hook called after a reset strength has been applied.
     */
    protected void onFaceProgressChanged(int progress) {

    }

    /**
     * Hook that applies a strength to the effect; empty here.
     */
    protected void applyFaceProgress(int progress) {

    }

    /**
     * Inner class that reads the fragment's views and controller. faceMode and faceIndex stay 0
     * until setFaceParams is called.
     */
    protected class FaceSelectTask implements Runnable {

        private int  faceMode;
        private int faceIndex;
        /**
         * Set by markPending and cleared in run only after the panel is filled.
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
                // The picker's faces come from the controller for the stored mode and index.
                multiFaceSelectView.setFaceDataSource(controller.getFaceDataSource(faceMode, faceIndex));

                multiFaceSelectView.invalidate();
                pending = false;
                // Called after pending is cleared, so the hook observes the task as no longer
                // pending.
                onFaceSelectViewShown();
            }
        }

        public void setFaceParams(int mode, int index) {
            this.faceMode = mode;
            this.faceIndex = index;
        }
    }
}
