// Stand-in for the outside meitu bitmap utility (tools flavour): image size and rotation with
// android.graphics.
package com.meitu.library.tools.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapRecycleUtils {
    private BitmapRecycleUtils() {
    }

    /** {width, height} of the image file, read from its header; {0, 0} when it cannot be read. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /** The bitmap turned clockwise by the degrees; the source is recycled when a new bitmap was made. */
    public static Bitmap rotate(Bitmap src, int degrees) {
        if (src == null || src.isRecycled() || degrees % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (rotated != src) {
            src.recycle();
        }
        return rotated;
    }
}
