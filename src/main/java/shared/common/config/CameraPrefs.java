/*
 * Keeps camera settings in one private preferences file: boolean switches written through a shared
 * helper, an int mode value, and a launch flag held only in memory. Most methods take a context,
 * while the smoothing read and the per-mode write use the application instead, so they work
 * without one.
 */
package shared.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.meitu.library.application.BaseApplication;

/**
 * Camera settings: sounds, guides, preview smoothing and the values stored per camera mode.
 */
public class CameraPrefs {

    private static final String NAME = "camera_prefs";

    private static final String KEY_SMOOTHING = "smoothing_enabled";
    private static final String KEY_CAMERA_GUIDE = "camera_guide_enabled";
    private static final String KEY_BEAUTY_GUIDE = "beauty_guide_enabled";
    /** The single value of versions before values were kept per mode. */
    private static final String KEY_MODE_VALUE = "mode_value";
    private static final String KEY_SOUND_ON = "sound_on";
    private static final String KEY_SHUTTER_MUTED = "shutter_muted";
    private static final String KEY_EFFECT_MUTED = "effect_muted";

    /**
     * Held only in this static field, so it is not persisted and starts again as false in each new
     * process.
     */
    private static boolean appLaunched;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Used by the guide and mute setters; apply writes in the background.
     */
    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isSmoothingEnabled() {
        return prefs(BaseApplication.getApplication()).getBoolean(KEY_SMOOTHING, false);
    }

    public static void setCameraGuideEnabled(Context context, boolean enabled) {
        put(context, KEY_CAMERA_GUIDE, enabled);
    }

    public static void setBeautyGuideEnabled(Context context, boolean enabled) {
        put(context, KEY_BEAUTY_GUIDE, enabled);
    }

    /**
     * Reads the key without a mode suffix and gives 0 when nothing is stored there.
     */
    public static int getModeValue(Context context) {
        return prefs(context).getInt(KEY_MODE_VALUE, 0);
    }

    public static void putModeValue(int mode, int value) {
        // The mode is appended to the key, so mode 2 with value 5 is stored as mode_value_2 = 5,
        // with each mode under its own key.
        prefs(BaseApplication.getApplication()).edit().putInt(KEY_MODE_VALUE + "_" + mode, value).apply();
    }

    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean(KEY_SOUND_ON, true);
    }

    public static void setShutterMuted(Context context, boolean muted) {
        put(context, KEY_SHUTTER_MUTED, muted);
    }

    public static void setEffectMuted(Context context, boolean muted) {
        put(context, KEY_EFFECT_MUTED, muted);
    }

    /**
     * Set once the launch work of this process has run.
     */
    public static void setAppLaunched(boolean launched) {
        appLaunched = launched;
    }
}
