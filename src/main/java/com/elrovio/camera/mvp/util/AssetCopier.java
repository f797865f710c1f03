package com.elrovio.camera.mvp.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.meitu.library.util.Debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Copies a folder of the app's assets into a folder on disk, sub-folders included. Files that
 * already exist are overwritten. A folder that the assets do not hold copies nothing.
 */
public class AssetCopier {

    /**
     * Copies in the background unless a copy has started; a failed copy is logged and clears
     * started, so that the next call tries again.
     */
    public static void copyDirOnce(Context context, String assetDir, File targetDir, AtomicBoolean started) {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                copyDir(context, assetDir, targetDir);
            } catch (IOException e) {
                Debug.c(e);
                started.set(false);
            }
        });
    }

    public static void copyDir(Context context, String assetDir, File targetDir) throws IOException {
        AssetManager assets = context.getAssets();
        String[] names = assets.list(assetDir);
        if (names == null) {
            return;
        }
        for (String name : names) {
            String assetPath = assetDir + "/" + name;
            File target = new File(targetDir, name);
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                copyDir(context, assetPath, target);
            } else {
                copyFile(assets, assetPath, target);
            }
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, File target) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
