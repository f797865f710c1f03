package com.elrovio.camera.ardata;

import android.content.Context;
import android.os.AsyncTask;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.util.Debug.Debug;

import java.io.File;
import java.io.IOException;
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
        if (!started.compareAndSet(false, true)) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                AssetCopier.copyDir(context, AR_FILTER_DIR, new File(context.getFilesDir(), AR_FILTER_DIR));
            } catch (IOException e) {
                Debug.c(e);
                started.set(false);
            }
        });
    }
}
