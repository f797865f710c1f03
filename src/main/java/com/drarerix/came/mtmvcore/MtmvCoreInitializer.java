package com.drarerix.came.mtmvcore;

import com.meitu.library.application.BaseApplication;

import java.io.File;

/**
 * Prepares what the video engine needs before any video page opens: its work folder in the app's
 * cache. Safe to call at every start; the work is done once per process.
 */
public final class MtmvCoreInitializer {

    private static boolean initialized;

    private MtmvCoreInitializer() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        new File(BaseApplication.getApplication().getCacheDir(), "mtmv").mkdirs();
        initialized = true;
    }
}
