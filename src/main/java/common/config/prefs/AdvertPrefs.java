package common.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * The AR business (AR material adverts) data from the server: the data and its backup as JSON,
 * the sync key and time of the last request, and how often each material's advert was shown.
 */
public class AdvertPrefs {

    private static final String NAME = "advert_prefs";

    private static final String KEY_AR_BUSINESS_DATA = "ar_business_data";
    private static final String KEY_AR_BUSINESS_BACKUP = "ar_business_backup";
    private static final String KEY_AR_LAST_REQUEST_TIME = "ar_last_request_time";
    private static final String KEY_AR_SYNC_KEY = "ar_sync_key";
    private static final String KEY_MATERIAL_SHOW_COUNT_PREFIX = "material_show_count_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getApplication());
    }

    /**
     * null when nothing is stored.
     */
    public static String getArBusinessData(Context context) {
        return prefs(context).getString(KEY_AR_BUSINESS_DATA, null);
    }

    public static void setArBusinessData(Context context, String json) {
        prefs(context).edit().putString(KEY_AR_BUSINESS_DATA, json).apply();
    }

    /**
     * null when nothing is stored.
     */
    public static String getArBusinessBackup(Context context) {
        return prefs(context).getString(KEY_AR_BUSINESS_BACKUP, null);
    }

    public static void setArBusinessBackup(Context context, String json) {
        prefs(context).edit().putString(KEY_AR_BUSINESS_BACKUP, json).apply();
    }

    /**
     * 0 before the first request.
     */
    public static int getArLastRequestTime() {
        return prefs().getInt(KEY_AR_LAST_REQUEST_TIME, 0);
    }

    public static void setArLastRequestTime(int time) {
        prefs().edit().putInt(KEY_AR_LAST_REQUEST_TIME, time).apply();
    }

    /**
     * "" before the first request.
     */
    public static String getArSyncKey() {
        return prefs().getString(KEY_AR_SYNC_KEY, "");
    }

    public static void setArSyncKey(String syncKey) {
        prefs().edit().putString(KEY_AR_SYNC_KEY, syncKey).apply();
    }

    public static void setMaterialShowCount(int materialNumber, int count) {
        prefs().edit().putInt(KEY_MATERIAL_SHOW_COUNT_PREFIX + materialNumber, count).apply();
    }
}
