package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.app.Activity;
import android.content.Intent;

import com.elrovio.camera.ActivityCamera;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

/**
 * Opens the camera with a downloaded filter: the web entity names the filter group (theme) and
 * the filter (item) to start with.
 */
final class FilterLauncher {

    private FilterLauncher() {
    }

    static void launch(Activity activity, int from, WebEntity webEntity) {
        Intent intent = new Intent(activity, ActivityCamera.class);
        intent.putExtra(FilterCenterActivity.EXTRA_FROM, from);
        intent.putExtra("KEY_WEB_ENTITY", webEntity);
        activity.startActivity(intent);
    }
}
