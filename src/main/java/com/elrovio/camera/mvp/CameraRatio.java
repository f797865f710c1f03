package com.elrovio.camera.mvp;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Where a photo taken at a given preview ratio sits on the screen.
 */
public class CameraRatio {

    /**
     * A full screen photo starts at the top of the screen.
     */
    public static int getFullRatioMargin() {
        return 0;
    }

    /**
     * A 3:4 photo is centred in the screen height, so on a 1080x2340 screen it starts at
     * (2340 - 1440) / 2 = 450.
     */
    public static int getFourThreeRatioMargin() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(0, (metrics.heightPixels - metrics.widthPixels * 4 / 3) / 2);
    }
}
