// Stand-in for the outside meitu display utility (utils flavour): dp to px and screen size from the
// system's display metrics.
package com.meitu.library.utils.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private DisplayUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dipToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
