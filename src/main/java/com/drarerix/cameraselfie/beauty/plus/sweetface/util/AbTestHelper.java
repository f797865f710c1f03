package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.data.abtest.AbCodeEntry;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.meitu.library.abtest.AbCodeStore;
import com.meitu.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import prefs.abtest.local.LocalAbTestPrefs;

/**
 * Answers which A/B test groups this device is in. In local (debug) mode the codes chosen on the
 * A/B test screen are used, otherwise the codes the server assigned. The codes are read once and
 * kept until applyAbCodes reads them again.
 */
public final class AbTestHelper {
    private static final String COUNT_PREFS = "ab_code_counts";
    private static volatile Set<Integer> activeCodes;

    private AbTestHelper() {
    }

    /**
     * Reads the codes in force again, after the local codes or the mode changed.
     */
    public static void applyAbCodes(Context context) {
        String codes = LocalAbTestPrefs.isLocalEnabled(context)
                ? LocalAbTestPrefs.getAbCodes(context) : AbCodeStore.getCodes(context);
        activeCodes = Collections.unmodifiableSet(parse(codes));
    }

    public static boolean isInGroup(Context context, int code) {
        if (activeCodes == null) {
            applyAbCodes(context);
        }
        return activeCodes.contains(code);
    }

    /**
     * True when the device is in any A/B test group.
     */
    public static boolean isEnabled() {
        Set<Integer> codes = activeCodes;
        return codes != null && !codes.isEmpty();
    }

    /**
     * The new skin tone tool is tried in the test group of its experiment.
     */
    public static boolean isNewSkinEnabled() {
        return inGroup(ABTestDataEnum.BEAUTY_MAIN_NEW_SKIN_TEST.getCode());
    }

    /**
     * The new skin tone tool (NewTonesFragment) is tried in the test group of its experiment.
     */
    public static boolean isNewTonesEnabled() {
        return inGroup(ABTestDataEnum.BEAUTY_MAIN_NEW_SKIN_TEST.getCode());
    }

    /**
     * The filter recommendation has no experiment in this version, so it is off.
     */
    public static boolean isFilterRecommendEnabled(Context context) {
        return false;
    }

    /**
     * Rendering the face tools where the user touches ("tap where to adjust") is tried in the
     * test groups of that experiment, versions 2.0 and 2.1.
     */
    public static boolean isFaceRenderEnabled() {
        return isInIntuitiveUiTest();
    }

    /**
     * The automatic nose tool belongs to the "tap where to adjust" experiment.
     */
    public static boolean isAutoNoseEnabled() {
        return isInIntuitiveUiTest();
    }

    /**
     * Previewing through the face matrix belongs to the "tap where to adjust" experiment.
     */
    public static boolean isPreviewMatrixEnabled() {
        return isInIntuitiveUiTest();
    }

    private static boolean isInIntuitiveUiTest() {
        return inGroup(ABTestDataEnum.INTUITIVE_UI_20_TEST.getCode())
                || inGroup(ABTestDataEnum.INTUITIVE_UI_21A_TEST.getCode())
                || inGroup(ABTestDataEnum.INTUITIVE_UI_21B_TEST.getCode())
                || inGroup(ABTestDataEnum.INTUITIVE_UI_21C_TEST.getCode())
                || inGroup(ABTestDataEnum.INTUITIVE_UI_21D_TEST.getCode());
    }

    private static boolean inGroup(int code) {
        return isInGroup(BaseApplication.getApplication(), code);
    }

    /**
     * Counts one more report of code, when the device is in that group.
     */
    public static void increaseCodeCount(Context context, int code) {
        if (!isInGroup(context, code)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(COUNT_PREFS, Context.MODE_PRIVATE);
        String key = String.valueOf(code);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * The server-assigned codes with their report counts, in the server's order.
     */
    public static List<AbCodeEntry> getRemoteAbCodes(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(COUNT_PREFS, Context.MODE_PRIVATE);
        List<AbCodeEntry> entries = new ArrayList<>();
        for (int code : parse(AbCodeStore.getCodes(context))) {
            entries.add(new AbCodeEntry(code, prefs.getInt(String.valueOf(code), 0)));
        }
        return entries;
    }

    private static Set<Integer> parse(String codes) {
        Set<Integer> set = new LinkedHashSet<>();
        if (TextUtils.isEmpty(codes)) {
            return set;
        }
        for (String part : codes.split(",")) {
            try {
                set.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // not a code
            }
        }
        return set;
    }
}
