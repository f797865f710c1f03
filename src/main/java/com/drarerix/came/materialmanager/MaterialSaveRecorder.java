package com.drarerix.came.materialmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the saves made with AR materials, kept across runs.
 */
public final class MaterialSaveRecorder {

    private static final MaterialSaveRecorder INSTANCE = new MaterialSaveRecorder();
    private static final String PREFS = "material_records";
    private static final String KEY_SAVES = "material_saves";

    private MaterialSaveRecorder() {
    }

    public static MaterialSaveRecorder getInstance() {
        return INSTANCE;
    }

    public void onSave(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_SAVES, prefs.getInt(KEY_SAVES, 0) + 1).apply();
    }
}
