package framework.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mosaic use in the beauty editor: the material ids applied and, in the same order, whether each
 * was bought, kept until the editor closes; whether the mosaic was used for the first time, and
 * whether the background mosaic was used.
 */
public class MosaicPrefs {

    private static final String NAME = "mosaic_prefs";

    private static final String KEY_MATERIAL_IDS = "material_ids";
    private static final String KEY_PURCHASED_FLAGS = "purchased_flags";
    private static final String KEY_FIRST_USE = "first_use";
    private static final String KEY_BACK_USED = "back_used";

    private static final String SEPARATOR = ",";

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static List<String> getList(String key) {
        String joined = prefs().getString(key, "");
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(joined.split(SEPARATOR)));
    }

    private static void append(String key, List<String> values) {
        List<String> list = getList(key);
        list.addAll(values);
        prefs().edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    /**
     * Adds the ids of materials applied.
     */
    public static void record(List<String> materialIds) {
        append(KEY_MATERIAL_IDS, materialIds);
    }

    /**
     * Adds whether each applied material was bought, in the order of their ids.
     */
    public static void recordPurchase(List<String> purchasedFlags) {
        append(KEY_PURCHASED_FLAGS, purchasedFlags);
    }

    public static List<String> getMaterialIds() {
        return getList(KEY_MATERIAL_IDS);
    }

    public static List<String> getPurchasedFlags() {
        return getList(KEY_PURCHASED_FLAGS);
    }

    /**
     * Forgets the applied ids together with their purchase flags.
     */
    public static void clearMaterialIds() {
        prefs().edit().remove(KEY_MATERIAL_IDS).remove(KEY_PURCHASED_FLAGS).apply();
    }

    public static boolean isFirstUse() {
        return prefs().getBoolean(KEY_FIRST_USE, true);
    }

    public static void setFirstUse(boolean firstUse) {
        prefs().edit().putBoolean(KEY_FIRST_USE, firstUse).apply();
    }

    public static boolean isBackUsed() {
        return prefs().getBoolean(KEY_BACK_USED, false);
    }

    public static void clearBackUsed() {
        prefs().edit().remove(KEY_BACK_USED).apply();
    }
}
