/*
 * Finds out which of the app's processes the code is running in. It locates the entry for
 * Process.myPid() among ActivityManager's running processes and compares that entry's name with
 * the package name or with its ":LoadDexs" process name.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;

import java.util.List;

public class ProcessUtil {

    /**
     * Returns false for an empty name. When the ActivityManager is missing or the lookup throws,
     * it returns true, so both process checks below report a match in that case.
     */
    private static boolean isProcessNamed(Context context, String processName) {
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        String pName = "";
        int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return true;
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appInfo : runningAppList) {
                if (appInfo.pid == pid) {
                    pName = appInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            return true;
        }

        Debug.h("", "processName = " + pName);

        // pName stays empty when no entry matches, so the comparison fails for any non-empty
        // processName.
        return processName.equals(pName);
    }

    public static boolean isLoadDexProcess(Context context) {
        return isProcessNamed(context, "com.drarerix.cameraselfie.beauty.plus.sweetface:LoadDexs");
    }

    public static boolean isMainProcess(Context context) {
        return isProcessNamed(context, "com.drarerix.cameraselfie.beauty.plus.sweetface");
    }

    /**
     * Same lookup as isProcessNamed, but it returns the name itself, or "" when the manager is
     * missing, no entry matches or the lookup throws.
     */
    public static String findCurrentProcessName(Context context) {
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    currentProcName = appProcess.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentProcName;
    }
}
