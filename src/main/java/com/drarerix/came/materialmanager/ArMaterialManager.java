package com.drarerix.came.materialmanager;

import android.content.Context;

import com.drarerix.came.util.DialogUtil;

import app.common.prefs.StickerPrefs;

import java.io.File;

/**
 * The AR sticker material list: fetched from the config server into the app's files. A fetch that
 * failed is tried again when a page resumes.
 */
public class ArMaterialManager {

    private static ArMaterialManager instance;

    private final Context context;
    private DownloadTask downloadTask;
    private boolean retryPending;

    private ArMaterialManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ArMaterialManager getInstance(Context context) {
        if (instance == null) {
            instance = new ArMaterialManager(context);
        }
        return instance;
    }

    /**
     * Makes the AR material folder and forgets any fetch in progress or due, as after a change of
     * server.
     */
    public synchronized void init() {
        arDir().mkdirs();
        downloadTask = null;
        retryPending = false;
    }

    public synchronized void update(Context context) {
        if (downloadTask != null) {
            return;
        }
        retryPending = false;
        final DownloadTask task = DownloadTask.create(DialogUtil.getServerHost(context) + "/ar/materials",
                new File(arDir(), "materials.json").getPath());
        task.setOnSuccessListener((t, output) -> {
            StickerPrefs.setArMaterialLoaded(this.context, true);
            done(t, false);
        });
        task.setOnFailureListener(t -> done(t, true));
        downloadTask = task;
        task.start();
    }

    public void resume() {
        boolean retry;
        synchronized (this) {
            retry = retryPending;
        }
        if (retry) {
            update(context);
        }
    }

    private synchronized void done(DownloadTask task, boolean failed) {
        if (downloadTask == task) {
            downloadTask = null;
            retryPending = failed;
        }
    }

    private File arDir() {
        return new File(context.getFilesDir(), "ar");
    }
}
