package com.elrovio.camera.makeup;

import android.content.Context;

import com.elrovio.camera.mvp.util.AssetCopier;
import com.meitu.library.application.BaseApplication;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import java.io.File;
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
        Context context = BaseApplication.getApplication();
        AssetCopier.copyDirOnce(context, MAKEUP_DIR, new File(StoragePaths.getCameraMakeupPath(context)), started);
    }
}
