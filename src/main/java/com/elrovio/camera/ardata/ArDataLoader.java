package com.elrovio.camera.ardata;

import android.content.Context;
import android.os.AsyncTask;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.util.Debug.Debug;

import app.common.prefs.StickerPrefs;

import java.io.File;
import java.io.IOException;

/**
 * Puts the AR data that ships in assets/ar into the app's "ar" folder and records in StickerPrefs
 * that it is there.
 */
public class ArDataLoader {

    private static final String AR_DIR = "ar";

    private final Context context;

    public ArDataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the AR data in the background unless it is loaded already.
     */
    public void load() {
        if (StickerPrefs.isArDataLoaded(context)) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> preload(context));
    }

    /**
     * Marks the AR data not loaded, so the next load copies it again.
     */
    public void reset() {
        StickerPrefs.setArDataLoaded(context, false);
    }

    /**
     * Loads the AR data on the calling thread unless it is loaded already. A failed copy is logged
     * and leaves the data marked not loaded.
     */
    public static synchronized void preload(Context context) {
        if (StickerPrefs.isArDataLoaded(context)) {
            return;
        }
        try {
            AssetCopier.copyDir(context, AR_DIR, new File(context.getFilesDir(), AR_DIR));
            StickerPrefs.setArDataLoaded(context, true);
        } catch (IOException e) {
            Debug.c(e);
        }
    }
}
