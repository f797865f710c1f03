package com.elrovio.camera;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants of the camera screen.
 */
public class CameraDefine {

    /**
     * Filter types: 0 to 4 and 8 to 12 are the normal ones, 5 to 7 the special ones.
     */
    @IntDef({0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterTypeAnnotation {
    }
}
