package com.drarerix.came.materialmanager;

import android.content.Context;

import com.drarerix.came.util.DialogUtil;

import framework.common.prefs.EnvPrefs;

import java.io.File;

/**
 * The material (filter and sticker) config: kept in one file under the app's files, fetched from
 * the config server until it has been loaded once.
 */
public class MaterialManager {

    private static MaterialManager instance;

    private final Context context;
    private DownloadTask downloadTask;

    private MaterialManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MaterialManager getInstance(Context context) {
        if (instance == null) {
            instance = new MaterialManager(context);
        }
        return instance;
    }

    /**
     * Makes the material folder and forgets a fetch in progress, as after a change of server.
     */
    public synchronized void init() {
        materialDir().mkdirs();
        downloadTask = null;
    }

    /**
     * Fetches the config unless it is loaded or being fetched.
     */
    public synchronized void update(Context context) {
        if (downloadTask != null || EnvPrefs.isMaterialLoaded(context)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final DownloadTask task = DownloadTask.create(DialogUtil.getServerHost(appContext) + "/materials/config",
                new File(materialDir(), "config.json").getPath());
        task.setOnSuccessListener((t, output) -> {
            EnvPrefs.setMaterialConfigLoaded(appContext, true);
            done(t);
        });
        task.setOnFailureListener(this::done);
        downloadTask = task;
        task.start();
    }

    /**
     * Fetches the config again, whatever was loaded before.
     */
    public void reload(Context context) {
        EnvPrefs.setMaterialConfigLoaded(context, false);
        init();
        update(context);
    }

    private synchronized void done(DownloadTask task) {
        if (downloadTask == task) {
            downloadTask = null;
        }
    }

    private File materialDir() {
        return new File(context.getFilesDir(), "material");
    }
}
