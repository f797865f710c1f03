package com.drarerix.came.util;

import android.content.Context;
import android.os.Build;

/**
 * Whether the app lives under runtime permissions (it targets Android 6 or later).
 */
public class PermissionChecker {

    public static boolean isPermissionCheckEnabled(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }
}
