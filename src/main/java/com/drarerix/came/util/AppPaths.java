package com.drarerix.came.util;

import android.os.Environment;

/**
 * Folders the app writes on external storage.
 */
public class AppPaths {

    /**
     * Scratch files; emptied at every start.
     */
    public static final String TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/temp";
}
