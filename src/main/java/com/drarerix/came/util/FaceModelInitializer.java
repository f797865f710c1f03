package com.drarerix.came.util;

import android.content.Context;

import com.elrovio.camera.filter.FilterLoader;

/**
 * Readies the face model once its download is done: as at a start that finds the model on the
 * device, the filters that work with it are put in place.
 */
public final class FaceModelInitializer {

    private FaceModelInitializer() {
    }

    public static void init(Context context) {
        FilterLoader.getInstance().load();
    }
}
