/*
 * Looks up facts about the running app: the current process name, found by matching this process
 * id in the ActivityManager list, and the app's own PackageInfo.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {

    /**
     * Returns the process name of the entry whose pid equals Process.myPid(). It returns null when
     * no entry matches or when any Throwable is thrown during the lookup.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = null;

        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return processName;
    }

    /**
     * Asks for this package with flags 0; if the package manager cannot find it, an empty new
     * PackageInfo is returned instead of null.
     */
    public static PackageInfo getPackageInfo(Context context) {

        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new PackageInfo();
        }
        return pi;
    }
}
