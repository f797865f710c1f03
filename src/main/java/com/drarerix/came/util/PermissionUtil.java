/*
 * Tells whether the camera or storage permission still has to be asked for. The check uses the
 * application context, so it needs no Activity.
 */
package com.drarerix.came.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.meitu.library.application.BaseApplication;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    /**
     * What the app needs to take and save photos.
     */
    private static final String[] REQUIRED = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean needRequestPermissions() {
        // Below Android 6, permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // A single permission that is not granted is enough to return true.
        for (String permission : REQUIRED) {
            if (checkPermission(BaseApplication.getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
