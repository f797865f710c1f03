/*
 * Keeps the magic pen's last mode, the pen id of each mode, the eraser size position and the pen
 * size as ints, each under its own key of one private preferences file. Every setter goes through
 * putInt, whose apply updates the in-memory values at once and writes to disk later, so a get
 * right after a set sees the new value. Nothing was stored yet gives mode 0, pen id 0, eraser
 * position 2 and pen size 50.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The magic pen's last choices: mode (0 live, 1 fantasy, 2 brush), the pen of each mode by id, the
 * eraser size position (0..4) and the pen size (0..100).
 */
public class MagicPenPrefs {

    private static final String NAME = "magic_pen_prefs";

    /**
     * Keys as stored on the device; renaming one leaves the old value behind, and its getter falls
     * back to the default.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_LIVE_PEN = "live_pen_id";
    private static final String KEY_FANTASY_PEN = "fantasy_pen_id";
    private static final String KEY_BRUSH_PEN = "brush_pen_id";
    private static final String KEY_ERASER_SIZE = "eraser_size";
    private static final String KEY_PEN_SIZE = "pen_size";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens a fresh editor for each call, so each setting is written on its own.
     */
    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getMode(Context context) {
        return prefs(context).getInt(KEY_MODE, 0);
    }

    public static void setMode(Context context, int mode) {
        putInt(context, KEY_MODE, mode);
    }

    public static int getLivePenId(Context context) {
        return prefs(context).getInt(KEY_LIVE_PEN, 0);
    }

    public static void setLivePenId(Context context, int id) {
        putInt(context, KEY_LIVE_PEN, id);
    }

    public static int getFantasyPenId(Context context) {
        return prefs(context).getInt(KEY_FANTASY_PEN, 0);
    }

    public static void setFantasyPenId(Context context, int id) {
        putInt(context, KEY_FANTASY_PEN, id);
    }

    public static int getBrushPenId(Context context) {
        return prefs(context).getInt(KEY_BRUSH_PEN, 0);
    }

    public static void setBrushPenId(Context context, int id) {
        putInt(context, KEY_BRUSH_PEN, id);
    }

    /**
     * The middle of the five eraser sizes until one was chosen.
     */
    public static int getEraserSize(Context context) {
        return prefs(context).getInt(KEY_ERASER_SIZE, 2);
    }

    public static void setEraserSize(Context context, int size) {
        putInt(context, KEY_ERASER_SIZE, size);
    }

    public static int getPenSize(Context context) {
        // 50 is the middle of the 0..100 pen size range.
        return prefs(context).getInt(KEY_PEN_SIZE, 50);
    }

    public static void setPenSize(Context context, int size) {
        putInt(context, KEY_PEN_SIZE, size);
    }
}
