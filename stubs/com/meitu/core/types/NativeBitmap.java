// Stand-in for the outside meitu native image core's bitmap. There is no native pixel store here: it
// holds a real, mutable android Bitmap.
package com.meitu.core.types;

import android.graphics.Bitmap;

public class NativeBitmap {
    private final Bitmap image;

    private NativeBitmap(Bitmap image) {
        this.image = image;
    }

    /** A native bitmap holding a mutable ARGB_8888 copy of the bitmap. */
    public static NativeBitmap createBitmap(Bitmap bitmap) {
        return new NativeBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    /** The pixels, as an android Bitmap. */
    public Bitmap getImage() {
        return image;
    }
}
