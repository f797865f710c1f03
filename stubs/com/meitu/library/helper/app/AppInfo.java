// Stand-in for the outside meitu app-info helper: the app's version read from the PackageManager.
package com.meitu.library.helper.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.meitu.library.application.BaseApplication;

public class AppInfo {
    private AppInfo() {
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = BaseApplication.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The versionName, or "" when it cannot be read. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }
}
