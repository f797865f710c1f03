// Stand-in for the outside meitu device utility (tools flavour): dp to px and screen width from the
// system's display metrics.
package com.meitu.library.tools.device;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DeviceUtil {
    private DeviceUtil() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
