package com.drarerix.came.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.PermissionUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's GDPR rules. In the European region (EU, EEA, UK, Switzerland) the app runs limited:
 * no launch ad, no feedback page, the account stays on the device. The region is decided once,
 * by init() or on first use, from the country DeviceInfo finds.
 */
public class LayoutUtil {

    private static final Set<String> EUROPE = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    private static volatile Boolean europe;

    public static void init(Context context) {
        europe = EUROPE.contains(DeviceInfo.getCountryCode(context));
    }

    public static boolean isInitialized(Context context) {
        return europe != null;
    }

    public static boolean isEuropeRegion(Context context) {
        if (europe == null) {
            init(context);
        }
        return europe;
    }

    public static boolean isLimitedMode(Context context) {
        return isEuropeRegion(context);
    }

    public static boolean isLaunchAdDisabled(Context context) {
        return isLimitedMode(context);
    }

    public static boolean isFeedbackHidden(Context context) {
        return isLimitedMode(context);
    }

    /**
     * The account is kept on the device and not sent to the server.
     */
    public static boolean isLocalMode(Context context) {
        return isLimitedMode(context);
    }

    /**
     * The app holds the permissions it needs to take and save photos.
     */
    public static boolean hasPermission(Context context) {
        return !PermissionUtil.needRequestPermissions();
    }

    /**
     * The device's location service is switched on.
     */
    public static boolean isLocationChecked(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The user let the app know the approximate location.
     */
    public static boolean isLocationAllowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
