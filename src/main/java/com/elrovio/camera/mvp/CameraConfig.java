package com.elrovio.camera.mvp;

import android.content.res.Resources;

/**
 * Layout facts of the camera screens.
 */
public class CameraConfig {

    /**
     * The height the root layout of a full screen page gets: the display's height.
     */
    public static int getRootHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
