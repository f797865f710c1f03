package com.elrovio.camera.filter;

import android.content.Context;
import android.os.AsyncTask;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Puts the built-in filters, shipped in assets/filter, into the app's "filter" folder, once per
 * process.
 */
public class FilterLoader {

    private static final String FILTER_DIR = "filter";
    private static final FilterLoader INSTANCE = new FilterLoader();

    private final AtomicBoolean started = new AtomicBoolean();

    public static FilterLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Copies in the background on the first call; a failed copy is logged and tried again on the
     * next call.
     */
    public void load() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        Context context = BaseApplication.getApplication();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                AssetCopier.copyDir(context, FILTER_DIR, new File(context.getFilesDir(), FILTER_DIR));
            } catch (IOException e) {
                Debug.c(e);
                started.set(false);
            }
        });
    }
}
