package com.drarerix.came.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meitu.countrylocation.LocationBean;
import com.meitu.countrylocation.Localizer;

import java.util.Locale;

/**
 * The region the device is in, and what the app offers there. The country is the one the user
 * chose (saveLocation), else the SIM's, else the mobile network's, else the device language
 * setting's; it is found once and kept until release().
 */
public class DeviceInfo {

    private static final String PREFS = "device_info";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_LOCALIZER = "localizer";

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
            String saved = prefs(context).getString(KEY_LOCATION, null);
            if (saved != null) {
                location = new Gson().fromJson(saved, LocationBean.class);
                return location;
            }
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

    /**
     * The country the user chose; it replaces the one found on the device, also in later runs.
     */
    public static synchronized void saveLocation(Context context, LocationBean chosen) {
        location = chosen;
        prefs(context).edit().putString(KEY_LOCATION, new Gson().toJson(chosen)).apply();
    }

    /**
     * Records which kind of source the location service is to read the country from.
     */
    public static void updateLocalizer(Context context, Localizer.Type type) {
        prefs(context).edit().putString(KEY_LOCALIZER, type.name()).apply();
    }

    public static boolean isChina(Context context) {
        return "CN".equals(getCountryCode(context));
    }

    public static boolean isJapan(Context context) {
        return "JP".equals(getCountryCode(context));
    }

    public static boolean isKorea(Context context) {
        return "KR".equals(getCountryCode(context));
    }

    public static boolean isTaiwan(Context context) {
        return "TW".equals(getCountryCode(context));
    }

    public static boolean isIndia(Context context) {
        return "IN".equals(getCountryCode(context));
    }

    public static boolean isIndonesia(Context context) {
        return "ID".equals(getCountryCode(context));
    }

    public static boolean isPhilippines(Context context) {
        return "PH".equals(getCountryCode(context));
    }

    public static boolean isVietnam(Context context) {
        return "VN".equals(getCountryCode(context));
    }

    public static boolean isThailand(Context context) {
        return "TH".equals(getCountryCode(context));
    }

    public static boolean isBrazil(Context context) {
        return "BR".equals(getCountryCode(context));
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

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
