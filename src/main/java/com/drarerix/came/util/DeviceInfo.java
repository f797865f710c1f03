package com.drarerix.came.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meitu.countrylocation.LocationBean;

import java.util.Locale;

/**
 * The region the device is in, and what the app offers there. The country comes from the SIM,
 * else the mobile network, else the device language setting; it is found once and kept until
 * release().
 */
public class DeviceInfo {

    private static LocationBean location;

    public static boolean isLocationAvailable(Context context) {
        return !TextUtils.isEmpty(getCountryCode(context));
    }

    /**
     * LocationBean is the location service's JSON model; it is filled the same way, from the
     * country found on the device. The country code is "" (never null) when none is known.
     */
    public static synchronized LocationBean getLocation(Context context) {
        if (location == null) {
            String code = findCountryCode(context);
            Locale country = new Locale("", code);
            JsonObject json = new JsonObject();
            json.addProperty("country", code.isEmpty() ? "" : country.getDisplayCountry());
            json.addProperty("country_en", code.isEmpty() ? "" : country.getDisplayCountry(Locale.ENGLISH));
            json.addProperty("country_code", code);
            location = new Gson().fromJson(json, LocationBean.class);
        }
        return location;
    }

    /**
     * Upper-case ISO code such as "US", or "".
     */
    public static String getCountryCode(Context context) {
        return getLocation(context).getCountry_code();
    }

    public static boolean isChina(Context context) {
        return "CN".equals(getCountryCode(context));
    }

    /**
     * The app's online services (ads, promotions, app wall) run on Google services, which are not
     * offered in mainland China.
     */
    public static boolean isSupported(Context context) {
        return !isChina(context);
    }

    /**
     * Twitter cannot be reached from mainland China.
     */
    public static boolean isTwitterAvailable(Context context) {
        return !isChina(context);
    }

    /**
     * The language setting, e.g. "en_US".
     */
    public static String getLocaleCode(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Forgets the country, so it is found again on the next call.
     */
    public static synchronized void release() {
        location = null;
    }

    private static String findCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (telephony != null) {
            code = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                code = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = context.getResources().getConfiguration().locale.getCountry();
        }
        return code == null ? "" : code.toUpperCase(Locale.US);
    }
}
