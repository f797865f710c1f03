package com.elrovio.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Layout and the "saved" dialog of a confirm page. The dialog tells where the work went the first
 * time something is saved, and the first time a work with a given AR material is saved.
 */
public class CameraConfirmHelper {

    private static final String PREFS = "camera_confirm";
    private static final String KEY_SAVE_DIALOG_SHOWN = "save_dialog_shown";
    private static final String KEY_AR_SAVE_DIALOG_SHOWN = "ar_save_dialog_shown_";

    private final Activity activity;
    private final SharedPreferences prefs;
    private int pendingArMaterialId;

    CameraConfirmHelper(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A wide shot fills the screen and the bottom bars lie over it. Otherwise the shot is 3:4 at
     * the top (below the status bar when belowStatusBar) and the bars fill the rest.
     */
    public void adjustLayout(boolean isWideScreen, View preview, RelativeLayout commonBottomBar,
                             RelativeLayout cameraBottomBar, boolean belowStatusBar) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams previewParams = preview.getLayoutParams();
        if (isWideScreen) {
            previewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            preview.setLayoutParams(previewParams);
            return;
        }
        int top = belowStatusBar ? statusBarHeight() : 0;
        previewParams.height = metrics.widthPixels * 4 / 3;
        if (previewParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) previewParams).topMargin = top;
        }
        preview.setLayoutParams(previewParams);
        int barHeight = Math.max(0, metrics.heightPixels - top - previewParams.height);
        setHeight(commonBottomBar, barHeight);
        setHeight(cameraBottomBar, barHeight);
    }

    private static void setHeight(View view, int height) {
        if (view != null && height > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean isSaveDialogEnabled() {
        return !prefs.getBoolean(KEY_SAVE_DIALOG_SHOWN, false);
    }

    public boolean isArSaveDialogEnabled(int arMaterialId) {
        pendingArMaterialId = arMaterialId;
        return arMaterialId != 0 && !prefs.getBoolean(KEY_AR_SAVE_DIALOG_SHOWN + arMaterialId, false);
    }

    /**
     * Shows the path the photo or video was saved to; the listener hears when the dialog is
     * closed.
     */
    public void showSaveDialog(String path, boolean isPhoto, DialogInterface.OnDismissListener listener) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_SAVE_DIALOG_SHOWN, true);
        if (pendingArMaterialId != 0) {
            editor.putBoolean(KEY_AR_SAVE_DIALOG_SHOWN + pendingArMaterialId, true);
        }
        editor.apply();
        new AlertDialog.Builder(activity)
                .setMessage(path)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
    }
}
