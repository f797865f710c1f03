package com.drarerix.came.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes on external storage.
 */
public class AppPaths {

    /**
     * Scratch files; emptied at every start.
     */
    public static final String TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/temp";

    /**
     * A new file name for an image in the scratch folder, or null when the folder cannot be made.
     */
    public static String getTempImagePath() {
        File dir = new File(TEMP_PATH);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "temp_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
