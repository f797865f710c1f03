package com.elrovio.camera.ardata;

import android.content.Context;
import android.os.AsyncTask;

import com.meitu.library.util.Debug.Debug;

import app.common.prefs.StickerPrefs;
import framework.common.prefs.EnvPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the AR config that ships as assets/ar_config.json, stores its "version" in StickerPrefs
 * and marks the config loaded in EnvPrefs. Switching the AR environment clears both, and the next
 * load reads it again.
 */
public class ArConfigLoader {

    private static final String CONFIG_ASSET = "ar_config.json";

    private final Context context;

    public ArConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the config in the background unless it is loaded already. A missing or broken config
     * is logged and leaves it not loaded.
     */
    public void load() {
        if (EnvPrefs.isArConfigLoaded(context)) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                String version = new JSONObject(readConfig()).optString("version");
                StickerPrefs.setArConfigVersion(context, version);
                EnvPrefs.setArConfigLoaded(context, true);
            } catch (IOException | JSONException e) {
                Debug.c(e);
            }
        });
    }

    private String readConfig() throws IOException {
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
