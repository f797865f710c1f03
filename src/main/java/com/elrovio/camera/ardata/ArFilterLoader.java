package com.elrovio.camera.ardata;

import android.content.Context;

import com.elrovio.camera.mvp.util.AssetCopier;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Puts the filters of the AR effects, shipped in assets/ar_filter, into the app's "ar_filter"
 * folder, once per process.
 */
public class ArFilterLoader {

    private static final String AR_FILTER_DIR = "ar_filter";
    private static final AtomicBoolean started = new AtomicBoolean();

    private final Context context;

    public ArFilterLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Copies in the background on the first call; a failed copy is logged and tried again on the
     * next call.
     */
    public void load() {
        AssetCopier.copyDirOnce(context, AR_FILTER_DIR, new File(context.getFilesDir(), AR_FILTER_DIR), started);
    }
}
