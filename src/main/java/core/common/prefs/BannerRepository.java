/*
 * Keeps home banner state in one private preferences file, through static methods that each open
 * the file by name from a context. The downloaded video ids are one comma-joined string: the
 * getter splits it into a fresh list, and the adder reads that list and writes the whole string
 * back. The top banner collection is stored as raw JSON and parsed with Gson when loaded. Every
 * write goes through apply, so it reaches disk in the background.
 */
package core.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarerix.came.backend.bean.TopBannerCollection;
import com.google.gson.Gson;
import com.meitu.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home banner data kept between launches: the stored top banner collection, the ids of banners
 * whose video is downloaded, and the banner switches.
 */
public class BannerRepository {

    private static final String NAME = "banner_prefs";

    private static final String KEY_AD_ENABLED = "ad_enabled";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_DOWNLOADED_VIDEO_IDS = "downloaded_video_ids";
    private static final String KEY_TOP_BANNER_COLLECTION = "top_banner_collection";
    private static final String KEY_SETTING_TIP = "setting_tip";
    private static final String KEY_HOME_ADVERT = "home_advert_json";

    private static final String SEPARATOR = ",";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads as true while no value is stored under this key.
     */
    public static boolean isAdEnabled(Context context) {
        return prefs(context).getBoolean(KEY_AD_ENABLED, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static List<String> getDownloadedVideoIds(Context context) {
        // An absent key reads as "", so a missing or empty value gives a new empty list; otherwise
        // "a,b" splits into [a, b], copied into an ArrayList that callers can add to.
        String ids = prefs(context).getString(KEY_DOWNLOADED_VIDEO_IDS, "");
        if (TextUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(ids.split(SEPARATOR)));
    }

    public static void addDownloadedVideoId(Context context, String id) {
        List<String> ids = getDownloadedVideoIds(context);
        // Adding "b" to "a,b" writes nothing, while adding "c" rewrites the whole key as "a,b,c".
        if (!ids.contains(id)) {
            ids.add(id);
            prefs(context).edit().putString(KEY_DOWNLOADED_VIDEO_IDS, TextUtils.join(SEPARATOR, ids)).apply();
        }
    }

    /**
     * The collection stored by the last banner update; null when there is none.
     */
    public static TopBannerCollection loadTopBannerCollection() {
        // Uses the application rather than a passed context; only an absent key, not a stored
        // string, gives null.
        String json = prefs(BaseApplication.getApplication()).getString(KEY_TOP_BANNER_COLLECTION, null);
        return json == null ? null : new Gson().fromJson(json, TopBannerCollection.class);
    }

    public static void saveTopBannerCollection(Context context, String json) {
        prefs(context).edit().putString(KEY_TOP_BANNER_COLLECTION, json).apply();
    }

    public static void setSettingTip(Context context, String tip) {
        prefs(context).edit().putString(KEY_SETTING_TIP, tip).apply();
    }

    /**
     * The home advert as the server last sent it, as JSON; "" when there is none.
     */
    public static String getHomeAdvertJson(Context context) {
        return prefs(context).getString(KEY_HOME_ADVERT, "");
    }
}
