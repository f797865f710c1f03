// Stand-in for the outside meitu display utility (utils flavour): dp to px from the system's display metrics.
package com.meitu.library.utils.display;

import android.content.res.Resources;

public class DisplayUtils {
    private DisplayUtils() {
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dipToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
