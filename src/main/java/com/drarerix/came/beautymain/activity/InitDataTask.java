/*
 * execute opens the image through the shared ControllerRegistry, then posts the remaining work to
 * the UI thread. There the activity takes the registry as its edit controller, the face hot-area
 * view is attached, undo and redo are unlocked and the bitmap is reloaded, before init is reported
 * and tips are updated. Intent extras are checked for a tool to open only when no saved state was
 * passed.
 */
package com.drarerix.came.beautymain.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Opens the photo as the editing session, off the main thread, then shows it. A photo that cannot
 * be read closes the editor. On a first start, a tool asked for by the intent opens at once.
 */
class InitDataTask extends NamedTask {
    final MainActivityBeauty activity;
    /**
     * A null bundle is treated as a first start; any other value skips opening the tool requested
     * by the intent.
     */
    final Bundle savedState;
    final CommonProgressDialog progress;

    InitDataTask(MainActivityBeauty activity, String name, Bundle savedState, CommonProgressDialog progress) {
        super(name);
        this.activity = activity;
        this.savedState = savedState;
        this.progress = progress;
    }

    @Override
    public void execute() {
        ControllerRegistry registry = ControllerRegistry.getInstance();
        // If the registry already holds an image, open is not called and that image is kept; only
        // otherwise does open(imagePath) decide success.
        boolean opened = registry.getCurrentImage() != null || registry.open(activity.imagePath);
        activity.runOnUiThread(() -> {
            progress.dismiss();
            if (activity.isFinishing()) {
                return;
            }
            if (!opened) {
                ToastUtil.showCenter(activity, R.string.beauty_open_image_failed);
                activity.finish();
                return;
            }
            activity.editController = registry;
            registry.setHotAreaView(activity.faceHotAreaView);
            // Undo and redo stay locked until the image is open and the registry is attached as
            // the edit controller.
            activity.undoRedoLocked = false;
            activity.reloadBitmap();
            activity.notifyInitFinished();
            activity.updateTipsVisibility();
            if (savedState == null) {
                openRequestedTool(activity.getIntent());
            }
        });
    }

    /**
     * The extras are checked in a fixed order and only the first true one acts; for example, with
     * relight and filter both true, only relight opens.
     */
    private void openRequestedTool(Intent intent) {
        if (intent.getBooleanExtra(MainActivityBeauty.RELIGHT_EXTRA_KEY, false)) {
            activity.onRelightClick();
        } else if (intent.getBooleanExtra(MainActivityBeauty.ENHANCE_EXTRA_KEY, false)) {
            activity.onEnhanceClick();
        } else if (intent.getBooleanExtra(MainActivityBeauty.RESHAPE_EXTRA_KEY, false)) {
            activity.reshape();
        } else if (intent.getBooleanExtra(MainActivityBeauty.SCRAWL_EXTRA_KEY, false)) {
            activity.onMagicPenClick();
        } else if (intent.getBooleanExtra(MainActivityBeauty.FILTER_EXTRA_KEY, false)) {
            // The filter tool is opened by simulating a click on its button, so it goes through
            // that button's own click handler.
            activity.findViewById(R.id.ibtn_beauty_filter_effect).performClick();
        }
    }
}
