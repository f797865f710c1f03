package com.drarerix.came.materialmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how often material work ended in a saved photo or video, kept across runs; together
 * with the material saves it tells how much materials are used.
 */
public final class MaterialUseRecorder {

    private static final MaterialUseRecorder INSTANCE = new MaterialUseRecorder();
    private static final String PREFS = "material_records";
    private static final String KEY_USES = "material_uses";

    private MaterialUseRecorder() {
    }

    public static MaterialUseRecorder getInstance() {
        return INSTANCE;
    }

    public void onSave(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_USES, prefs.getInt(KEY_USES, 0) + 1).apply();
    }
}
