package com.elrovio.camera.makeup;

import android.content.Context;
import android.os.AsyncTask;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The camera's makeup materials. The built-in ones ship in assets/makeup and are put into the
 * camera makeup folder.
 */
public class MakeupMaterialManager {

    private static final String MAKEUP_DIR = "makeup";
    private static final MakeupMaterialManager INSTANCE = new MakeupMaterialManager();

    private final AtomicBoolean started = new AtomicBoolean();

    public static MakeupMaterialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the built-in materials in the background on the first call; a failed copy is logged
     * and tried again on the next call.
     */
    public void preload() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        Context context = BaseApplication.getApplication();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                AssetCopier.copyDir(context, MAKEUP_DIR, new File(StoragePaths.getCameraMakeupPath(context)));
            } catch (IOException e) {
                Debug.c(e);
                started.set(false);
            }
        });
    }
}
