package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import com.meitu.library.application.BaseApplication;

/**
 * Decides whether a server item applies to this app version. versionControl 1 means "this version
 * and newer", 2 "this version and older"; any other value applies to every version.
 */
final class VersionChecker {

    private VersionChecker() {
    }

    static boolean isVersionSupported(int versionControl, int version) {
        int appVersion = getAppVersionCode();
        if (versionControl == 1) {
            return appVersion >= version;
        }
        if (versionControl == 2) {
            return appVersion <= version;
        }
        return true;
    }

    private static int getAppVersionCode() {
        try {
            android.content.Context context = BaseApplication.getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
