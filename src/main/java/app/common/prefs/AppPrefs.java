package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * The user's settings (auto save, sound, watermark, beauty switches) and the app-wide values that
 * come with the push and web config.
 */
public class AppPrefs {

    private static final String NAME = "app_prefs";

    private static final String KEY_START_UP_FLAG = "start_up_flag";
    private static final String KEY_LIGHT_SPOT_PACKAGE = "light_spot_package";
    private static final String KEY_WEB_CONFIG_VERSION = "web_config_version";
    private static final String KEY_TALK_LINK = "talk_link";
    private static final String KEY_TALK_TEXT = "talk_text";
    private static final String KEY_AUTO_SAVE = "auto_save";
    private static final String KEY_AUTO_SAVE_MODIFIED = "auto_save_modified";
    private static final String KEY_AUTO_SAVE_ORIGINAL = "auto_save_original";
    private static final String KEY_BACKGROUND_ENHANCE = "background_enhance";
    private static final String KEY_SPEECH_BUBBLE = "speech_bubble";
    private static final String KEY_GENDER_MAKEUP = "gender_makeup";
    private static final String KEY_REMOVE_ACNE = "remove_acne";
    private static final String KEY_SHUTTER_SOUND = "shutter_sound";
    private static final String KEY_WATERMARK = "watermark";
    private static final String KEY_BODY_BEAUTY = "body_beauty";
    private static final String KEY_WEB_VIEW_FLAG = "web_view_flag";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getApplication());
    }

    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setStartUpFlag(Context context, boolean flag) {
        put(context, KEY_START_UP_FLAG, flag);
    }

    /**
     * Whether the light spot material package was bought.
     */
    public static boolean hasLightSpotPackage(Context context) {
        return prefs(context).getBoolean(KEY_LIGHT_SPOT_PACKAGE, false);
    }

    public static String getWebConfigVersion(Context context) {
        return prefs(context).getString(KEY_WEB_CONFIG_VERSION, "");
    }

    public static void setWebConfigVersion(Context context, String version) {
        prefs(context).edit().putString(KEY_WEB_CONFIG_VERSION, version).apply();
    }

    public static void setTalkLink(Context context, String link) {
        prefs(context).edit().putString(KEY_TALK_LINK, link).apply();
    }

    public static void setTalkText(Context context, String text) {
        prefs(context).edit().putString(KEY_TALK_TEXT, text).apply();
    }

    public static boolean isAutoSaveEnabled(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_SAVE, true);
    }

    public static void setAutoSaveEnabled(Context context, boolean enabled) {
        put(context, KEY_AUTO_SAVE, enabled);
    }

    /**
     * Marks that the user changed the auto save switch himself.
     */
    public static void setAutoSaveModified(Context context, boolean modified) {
        put(context, KEY_AUTO_SAVE_MODIFIED, modified);
    }

    public static boolean isAutoSaveOriginalEnabled(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_SAVE_ORIGINAL, false);
    }

    public static void setAutoSaveOriginalEnabled(Context context, boolean enabled) {
        put(context, KEY_AUTO_SAVE_ORIGINAL, enabled);
    }

    public static boolean isBackgroundEnhanceEnabled() {
        return prefs().getBoolean(KEY_BACKGROUND_ENHANCE, true);
    }

    public static void setBackgroundEnhanceEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_BACKGROUND_ENHANCE, enabled).apply();
    }

    public static boolean isSpeechBubbleEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SPEECH_BUBBLE, true);
    }

    public static void setSpeechBubbleEnabled(Context context, boolean enabled) {
        put(context, KEY_SPEECH_BUBBLE, enabled);
    }

    public static boolean isGenderMakeupEnabled(Context context) {
        return prefs(context).getBoolean(KEY_GENDER_MAKEUP, true);
    }

    public static void setGenderMakeupEnabled(Context context, boolean enabled) {
        put(context, KEY_GENDER_MAKEUP, enabled);
    }

    public static boolean isRemoveAcneEnabled(Context context) {
        return prefs(context).getBoolean(KEY_REMOVE_ACNE, true);
    }

    public static void setRemoveAcneEnabled(Context context, boolean enabled) {
        put(context, KEY_REMOVE_ACNE, enabled);
    }

    public static boolean isShutterSoundEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SHUTTER_SOUND, true);
    }

    public static void setShutterSoundEnabled(Context context, boolean enabled) {
        put(context, KEY_SHUTTER_SOUND, enabled);
    }

    public static boolean isWatermarkEnabled(Context context) {
        return prefs(context).getBoolean(KEY_WATERMARK, false);
    }

    public static void setWatermarkEnabled(Context context, boolean enabled) {
        put(context, KEY_WATERMARK, enabled);
    }

    /**
     * Debug switch for the whole-body beauty effect.
     */
    public static boolean isBodyBeautyEnabled() {
        return prefs().getBoolean(KEY_BODY_BEAUTY, false);
    }

    public static void setBodyBeautyEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_BODY_BEAUTY, enabled).apply();
    }

    public static void setWebViewFlag(int flag) {
        prefs().edit().putInt(KEY_WEB_VIEW_FLAG, flag).apply();
    }
}
