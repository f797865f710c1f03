// Stand-in for the outside meitu device utility (util flavour): dp to px and screen facts from the
// system's display metrics and the application's display.
package com.meitu.library.util.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meitu.library.application.BaseApplication;

public class DeviceUtils {
    /** Height to width of a 16:9 screen; taller screens are long. */
    private static final float RATIO_16_9 = 16f / 9f;
    /** Height to width of an 18:9 screen; as tall or taller screens are full-screen designs. */
    private static final float RATIO_18_9 = 2f;

    private DeviceUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** The whole display, including the system bars. */
    private static DisplayMetrics realMetrics() {
        DisplayMetrics real = new DisplayMetrics();
        WindowManager manager = (WindowManager) BaseApplication.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealMetrics(real);
        return real;
    }

    private static float realRatio() {
        DisplayMetrics real = realMetrics();
        int shortSide = Math.min(real.widthPixels, real.heightPixels);
        return shortSide > 0 ? Math.max(real.widthPixels, real.heightPixels) / (float) shortSide : 0f;
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** The display's full height in pixels, system bars included. */
    public static int getScreenRealHeight() {
        return realMetrics().heightPixels;
    }

    /** Whether the screen is taller than 16:9. */
    public static boolean isLongScreen() {
        return realRatio() > RATIO_16_9 + 0.01f;
    }

    /** Whether the screen is an 18:9 or taller design. */
    public static boolean isFullScreenDevice() {
        return realRatio() >= RATIO_18_9 - 0.01f;
    }

    /** A cutout is known only to a window; this helper has none, so it reports no notch. */
    public static boolean isNotchScreen() {
        return false;
    }
}
