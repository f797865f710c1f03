package com.elrovio.camera.filter;

import android.content.Context;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.application.BaseApplication;

import java.io.File;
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
        Context context = BaseApplication.getApplication();
        AssetCopier.copyDirOnce(context, FILTER_DIR, new File(context.getFilesDir(), FILTER_DIR), started);
    }
}
