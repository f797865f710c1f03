/*
 * Keeps user settings, paid-tool state, per-filter strengths, movie-effect progress and counters
 * in one SharedPreferences file named app_prefs, and can empty a temporary filter folder. Each
 * getter reads one key with its own default. Each setter writes it with apply, so readers in the
 * process see the value at once while the disk write finishes later. Methods with a Context and
 * methods without one reach the same file, the latter through the application object. Some keys
 * are fixed; others join a prefix with an id or type, so one method covers many entries.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.io.FileUtils;
import com.meitu.template.bean.Filter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;

/**
 * The user's settings (auto save, sound, watermark, beauty switches) and the app-wide values that
 * come with the push and web config.
 */
public class AppPrefs {

    /**
     * The other prefs classes use other file names, so an equal key string there does not touch
     * these entries.
     */
    private static final String NAME = "app_prefs";

    /**
     * These strings are the keys stored on the device. Renaming one strands the old value, and its
     * getter falls back to the default. For example, KEY_HAS_CLICK_FACE has to keep its upper-case
     * value as written.
     */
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
    private static final String KEY_FAST_CAPTURE = "fast_capture";
    private static final String KEY_FAST_CAPTURE_BY_USER = "fast_capture_changed_by_user";
    private static final String KEY_AR = "ar";
    private static final String KEY_SMART_BEAUTY = "smart_beauty";
    private static final String KEY_SPECIAL_EFFECTS = "special_effects";
    private static final String KEY_SKIN_WHITENING = "skin_whitening";
    private static final String KEY_DESALT_DARK_CIRCLE = "desalt_dark_circle";
    private static final String KEY_SMART_EMBELLISH_LIP = "smart_embellish_lip";
    private static final String KEY_HAS_CLICK_FACE = "KEY_HAS_CLICK_FACE";
    private static final String KEY_PURCHASED_PREFIX = "purchased_";
    private static final String KEY_USED_COUNT_PREFIX = "used_count_";
    private static final String KEY_DISPERSION_GUIDE = "show_dispersion_guide";
    private static final String KEY_FILTER_ALPHA = "filter_alpha";
    private static final String KEY_FILTER_ALPHA_PREFIX = "filter_alpha_";
    private static final String KEY_DEFAULT_STATE_PREFIX = "face_default_state_";
    private static final String KEY_SAVED_STATE = "face_saved_state";
    private static final String KEY_MOVIE_BLUR_PROGRESS = "movie_blur_progress";
    private static final String KEY_MOVIE_LIGHT_PROGRESS = "movie_light_progress";
    private static final String KEY_SAVE_COUNT = "save_count";
    private static final String KEY_SAVE_COUNT_DISABLED = "save_count_disabled";
    private static final String KEY_ENTERED_BEAUTY = "entered_beauty";
    private static final String KEY_REFERRAL_SHOWN = "referral_shown";
    private static final String KEY_OTHER_SOURCE = "other_source";

    /** The movie modes whose progress getMovieConfig hands out, as MovieBlurListFragment numbers them. */
    private static final int MOVIE_MODE_BLUR = 1;
    private static final int MOVIE_MODE_LIGHT = 2;

    /**
     * Each call asks the context for the file by name. The platform returns the same instance for
     * one name within a process, so repeated calls share one in-memory copy.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reaches the same app_prefs file through BaseApplication.getApplication(), for callers that
     * hold no Context. Every method without a Context argument depends on that call returning a
     * usable context.
     */
    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getApplication());
    }

    /**
     * Boolean writer shared by the Context setters. apply returns at once and writes in the
     * background, so a value set just before the process dies may not reach disk.
     */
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
        // Unset means on: auto save stays enabled until setAutoSaveEnabled(false) is stored.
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
        // Unlike auto save, saving the original defaults to off when nothing is stored.
        return prefs(context).getBoolean(KEY_AUTO_SAVE_ORIGINAL, false);
    }

    public static void setAutoSaveOriginalEnabled(Context context, boolean enabled) {
        put(context, KEY_AUTO_SAVE_ORIGINAL, enabled);
    }

    public static boolean isBackgroundEnhanceEnabled() {
        // Same file as the Context methods; unset reads as enabled.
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
        // Watermark defaults to off when the key was never written.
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
        // Stored as an int, not a boolean. Reading this key with getBoolean would throw
        // ClassCastException.
        prefs().edit().putInt(KEY_WEB_VIEW_FLAG, flag).apply();
    }

    public static boolean isFastCaptureOn(Context context) {
        // Off until stored. The fast_capture_changed_by_user key is kept apart from this value, so
        // either one can change without the other.
        return prefs(context).getBoolean(KEY_FAST_CAPTURE, false);
    }

    public static void setFastCaptureOn(Context context, boolean on) {
        put(context, KEY_FAST_CAPTURE, on);
    }

    /**
     * Marks that the user set fast capture himself.
     */
    public static void setFastCaptureChangedByUser(Context context, boolean changed) {
        put(context, KEY_FAST_CAPTURE_BY_USER, changed);
    }

    public static boolean isArOn(Context context) {
        // AR and the beauty switches below, from smart beauty through the lip switch, all read as
        // on when unset.
        return prefs(context).getBoolean(KEY_AR, true);
    }

    public static void setArOn(Context context, boolean on) {
        put(context, KEY_AR, on);
    }

    public static boolean isSmartBeautyOn(Context context) {
        return prefs(context).getBoolean(KEY_SMART_BEAUTY, true);
    }

    public static void setSmartBeautyOn(Context context, boolean on) {
        put(context, KEY_SMART_BEAUTY, on);
    }

    public static boolean isSpecialEffectsOn(Context context) {
        return prefs(context).getBoolean(KEY_SPECIAL_EFFECTS, true);
    }

    public static void setSpecialEffectsOn(Context context, boolean on) {
        put(context, KEY_SPECIAL_EFFECTS, on);
    }

    public static boolean isSkinWhiteningOn(Context context) {
        return prefs(context).getBoolean(KEY_SKIN_WHITENING, true);
    }

    public static void setSkinWhiteningOn(Context context, boolean on) {
        put(context, KEY_SKIN_WHITENING, on);
    }

    public static boolean isDesaltDarkCircleOn(Context context) {
        return prefs(context).getBoolean(KEY_DESALT_DARK_CIRCLE, true);
    }

    public static void setDesaltDarkCircleOn(Context context, boolean on) {
        put(context, KEY_DESALT_DARK_CIRCLE, on);
    }

    public static boolean isSmartEmbellishLipOn(Context context) {
        return prefs(context).getBoolean(KEY_SMART_EMBELLISH_LIP, true);
    }

    public static void setSmartEmbellishLipOn(Context context, boolean on) {
        put(context, KEY_SMART_EMBELLISH_LIP, on);
    }

    /**
     * Records that the face tool was tapped once, beside the KEY_HAS_CLICK_* flags of the other
     * face tools.
     */
    public static void setHasClickFace(Context context, boolean clicked) {
        put(context, KEY_HAS_CLICK_FACE, clicked);
    }

    /**
     * A flag under its own key. The paid tools keep the unlock of the running edit under their
     * product id, read by isUnlocked.
     */
    public static void putBoolean(String key, boolean value) {
        // Writes under the key exactly as given, with no prefix, so it shares the namespace with
        // the fixed keys above. A key equal to one of them, such as auto_save, overwrites that
        // setting.
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * The tool was unlocked (by a reward video) for the edit in progress; the beauty editor
     * clears it when it opens and closes.
     */
    public static boolean isUnlocked(String productId) {
        // Uses the bare product id as the key, the same entry putBoolean(productId, true) writes.
        // An id never written gives false.
        return prefs().getBoolean(productId, false);
    }

    /**
     * The product was bought in the store. Nothing bought gives false.
     */
    public static boolean isPurchased(String productId) {
        // Builds purchased_ plus the id, e.g. purchased_abc for id abc. This is a separate entry
        // from the unlock flag that isUnlocked reads under the bare id abc.
        return prefs().getBoolean(KEY_PURCHASED_PREFIX + productId, false);
    }

    public static void setPurchased(String productId, boolean purchased) {
        prefs().edit().putBoolean(KEY_PURCHASED_PREFIX + productId, purchased).apply();
    }

    /**
     * How often the free tries of a paid tool were used.
     */
    public static int getUsedCount(String key) {
        // The key is used_count_ plus the given key; nothing counted yet gives 0.
        return prefs().getInt(KEY_USED_COUNT_PREFIX + key, 0);
    }

    public static void addUsedCount(String key) {
        // Reads the current count and writes count + 1, e.g. 2 becomes 3. apply updates memory at
        // once, so an immediate getUsedCount already returns 3. At Integer.MAX_VALUE the sum wraps
        // to Integer.MIN_VALUE.
        prefs().edit().putInt(KEY_USED_COUNT_PREFIX + key, getUsedCount(key) + 1).apply();
    }

    public static boolean isShowDispersionGuide() {
        // The dispersion guide shows until setShowDispersionGuide(false) is stored.
        return prefs().getBoolean(KEY_DISPERSION_GUIDE, true);
    }

    public static void setShowDispersionGuide(boolean show) {
        prefs().edit().putBoolean(KEY_DISPERSION_GUIDE, show).apply();
    }

    /**
     * Whether the filter strength slider is offered.
     */
    public static boolean isFilterAlphaEnabled(Context context) {
        // Unset means the slider is offered.
        return prefs(context).getBoolean(KEY_FILTER_ALPHA, true);
    }

    /**
     * The strength (0..100) the filter starts with: 70 unless one was stored for its id.
     */
    public static int getFilterAlpha(Filter filter) {
        // The key is filter_alpha_ followed by the filter id, so a filter with id 12 reads
        // filter_alpha_12. filter must not be null, because getFilterId is called on it.
        return prefs().getInt(KEY_FILTER_ALPHA_PREFIX + filter.getFilterId(), 70);
    }

    /**
     * The compare state a face type starts with; true unless one was stored for the type.
     */
    public static boolean getDefaultState(int type) {
        // The key is face_default_state_ plus the type number, e.g. type 3 reads
        // face_default_state_3.
        return prefs().getBoolean(KEY_DEFAULT_STATE_PREFIX + type, true);
    }

    /**
     * The compare state the face tools last kept.
     */
    public static boolean getSavedState(Context context) {
        // Unlike getDefaultState, this single key defaults to false.
        return prefs(context).getBoolean(KEY_SAVED_STATE, false);
    }

    public static void setMovieBlurProgress(Context context, int progress) {
        // Stored without a range check; getMovieConfig returns whatever int was written.
        prefs(context).edit().putInt(KEY_MOVIE_BLUR_PROGRESS, progress).apply();
    }

    public static void setMovieLightProgress(Context context, int progress) {
        prefs(context).edit().putInt(KEY_MOVIE_LIGHT_PROGRESS, progress).apply();
    }

    /**
     * The last blur and light progress of the movie effect, keyed by their mode (1 blur, 2 light);
     * 50 for a mode never set.
     */
    public static SparseIntArray getMovieConfig(Context context) {
        // Capacity 2 for the two modes; a SparseIntArray still grows if more entries are put.
        SparseIntArray config = new SparseIntArray(2);
        // 50 stands for a mode never set. For example, blur set to 30 with light never set yields
        // {1=30, 2=50}.
        config.put(MOVIE_MODE_BLUR, prefs(context).getInt(KEY_MOVIE_BLUR_PROGRESS, 50));
        config.put(MOVIE_MODE_LIGHT, prefs(context).getInt(KEY_MOVIE_LIGHT_PROGRESS, 50));
        return config;
    }

    /**
     * Number of pictures saved from the editors.
     */
    public static int getSaveCount() {
        // 0 until setSaveCount writes a value. setSaveCount replaces the stored count rather than
        // adding to it.
        return prefs().getInt(KEY_SAVE_COUNT, 0);
    }

    public static void setSaveCount(int count) {
        prefs().edit().putInt(KEY_SAVE_COUNT, count).apply();
    }

    public static boolean isSaveCountDisabled() {
        return prefs().getBoolean(KEY_SAVE_COUNT_DISABLED, false);
    }

    public static void setEnteredBeauty(Context context, boolean entered) {
        put(context, KEY_ENTERED_BEAUTY, entered);
    }

    public static boolean isReferralShown() {
        // Defaults to false, so the referral counts as not yet shown.
        return prefs().getBoolean(KEY_REFERRAL_SHOWN, false);
    }

    public static void setReferralShown(boolean shown) {
        prefs().edit().putBoolean(KEY_REFERRAL_SHOWN, shown).apply();
    }

    /**
     * The picture came from elsewhere than the selfie camera.
     */
    public static boolean isOtherSource() {
        return prefs().getBoolean(KEY_OTHER_SOURCE, false);
    }

    /**
     * Empties the filters' temporary folder.
     */
    public static void clearTempFiles(Context context) {
        // Deletes within the path that StoragePaths.getFilterTmpDir returns. It touches files
        // only, not any key of app_prefs.
        FileUtils.deleteDir(new File(StoragePaths.getFilterTmpDir()), false);
    }
}
