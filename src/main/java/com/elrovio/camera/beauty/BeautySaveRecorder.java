package com.elrovio.camera.beauty;

import app.common.prefs.AppPrefs;

/**
 * Counts the saves of the user's work, which later decide when the referral dialog may show.
 */
public class BeautySaveRecorder {

    private static final BeautySaveRecorder INSTANCE = new BeautySaveRecorder();

    public static BeautySaveRecorder getInstance() {
        return INSTANCE;
    }

    public void onSave() {
        AppPrefs.setSaveCount(AppPrefs.getSaveCount() + 1);
    }
}
