// Stand-in for the outside meitu bitmap utility: crop and scale with android.graphics.Bitmap.
package com.meitu.library.util.bitmap;

import android.graphics.Bitmap;

public class BitmapUtils {
    private BitmapUtils() {
    }

    /** Whether the bitmap is there and not recycled. */
    public static boolean isAvailableBitmap(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /** Recycles the bitmap when it is there and not yet recycled. */
    public static void recycle(Bitmap bitmap) {
        if (isAvailableBitmap(bitmap)) {
            bitmap.recycle();
        }
    }

    public static Bitmap cropBitmap(Bitmap src, int x, int y, int width, int height) {
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    /** Scales by the factor; the source is recycled when asked and a new bitmap was made. */
    public static Bitmap scaleBitmap(Bitmap src, float scale, boolean recycleSrc) {
        int width = Math.max(1, Math.round(src.getWidth() * scale));
        int height = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        if (recycleSrc && scaled != src) {
            src.recycle();
        }
        return scaled;
    }
}
