/*
 * Network helpers. showNetworkError turns an error code into a localized message and shows a
 * prompt dialog whose settings and cancel buttons share one SettingsJumpCallback. isAvailable and
 * isWifiConnected read the active network from ConnectivityManager, and toHttps rewrites a URL
 * scheme. The dialog path and both checks catch exceptions instead of throwing them to the caller.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * 网络错误工具类
 */
public class NetworkErrorHelper {

    public static void showNetworkError(Activity activity, int error,
            boolean goback) {
        // Any exception from building or showing the dialog is handed to Debug.c and goes no
        // further.
        try {
            String strInfo = getErrorMessage(activity, error);
            showNetworkDialog(strInfo, activity, error, goback);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    private static String getErrorMessage(Activity activity, int error) {
        // Codes -5, -2, -3 and -4 each select their own message; every other code, positive ones
        // included, keeps this default.
        String strInfo = activity.getString(R.string.unable_network);
        if (error == -5) {
            strInfo = activity.getString(R.string.no_support_wap);
        } else if (error == -2) {
            strInfo = activity.getString(R.string.check_network);
        } else if (error == -3) {
            strInfo = activity.getString(R.string.no_start_network);
        } else if (error == -4) {
            strInfo = activity.getString(R.string.check_network_exception);
        }
        return strInfo;
    }

    private static void showNetworkDialog(String strInfo, Activity activity,
            int networkError, boolean finishOnAction) {
        // The dialog body is the chosen message followed by the for_network_setup text; the
        // callback receives the finish flag, the activity and the error code.
        AlertDialogHelper.showDialog(activity,
                activity.getString(R.string.prompt),
                strInfo + activity.getString(R.string.for_network_setup),
                activity.getString(R.string.setting),
                activity.getString(R.string.cancel),
                new SettingsJumpCallback(finishOnAction, activity, networkError));
    }

    /**
     * Same as the three-argument form with goback set to false.
     */
    public static void showNetworkError(Activity activity, int error) {
        showNetworkError(activity, error, false);
    }

    public static boolean isAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns false when there is no active network, when the network is not connected, or
            // when the lookup throws.
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Also requires the active network type to be TYPE_WIFI, so a connected mobile network
            // gives false.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
        }
        return false;
    }

    public static String toHttps(String pUrl) {
        String result = pUrl;
        if (!TextUtils.isEmpty(pUrl) && result.startsWith("http://")) {
            result = result.replaceFirst("http", "https");
        }
        return result;
    }
}
