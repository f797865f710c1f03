package com.elrovio.camera.mvp.data;

import android.content.Context;

import com.elrovio.camera.mvp.util.AssetCopier;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Puts the camera's built-in data, shipped in assets/camera, into the app's "camera" folder, once
 * per process.
 */
public class CameraDataLoader {

    private static final String CAMERA_DIR = "camera";
    private static final AtomicBoolean started = new AtomicBoolean();

    private final Context context;

    public CameraDataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Copies in the background on the first call; a failed copy is logged and tried again on the
     * next call.
     */
    public void load() {
        AssetCopier.copyDirOnce(context, CAMERA_DIR, new File(context.getFilesDir(), CAMERA_DIR), started);
    }
}
