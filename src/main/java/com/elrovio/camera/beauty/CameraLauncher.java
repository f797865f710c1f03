package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.io.Serializable;

/**
 * Starts the movie screen and shows the outcome of its saves.
 */
class CameraLauncher {

    static final String EXTRA_FROM_CAPTURE = "IS_FROM_CAPTURE";
    static final String KEY_WEB_ENTITY = "KEY_WEB_ENTITY";

    /** intent already names the movie screen; the capture flag and web entity are added. */
    static void startMovie(Activity activity, boolean fromCamera, WebEntity entity, Intent intent) {
        intent.putExtra(EXTRA_FROM_CAPTURE, fromCamera);
        if (entity != null) {
            intent.putExtra(KEY_WEB_ENTITY, (Serializable) entity);
        }
        activity.startActivity(intent);
    }

    /**
     * A saved photo opens the share page; a failed save is told in a toast.
     */
    static void showSaveResult(FragmentActivity activity, SelfiePhotoData data, boolean canEdit,
                               SaveResult saveResult, boolean existMagicCatFaces) {
        if (saveResult != null && saveResult.isSuccess()) {
            ShareHelper.openShare(activity, saveResult.getPath());
        } else {
            ToastUtil.show(activity, R.string.save_fail_on_exception);
        }
    }
}
