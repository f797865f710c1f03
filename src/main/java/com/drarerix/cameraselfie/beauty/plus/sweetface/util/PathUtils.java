package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths of earlier app versions.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The cache folder that versions before 6760 kept on external storage.
     */
    public static String getLegacyCachePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "SweetFace" + File.separator + ".cache";
    }
}
