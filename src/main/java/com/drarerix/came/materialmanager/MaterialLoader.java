package com.drarerix.came.materialmanager;

import android.app.Activity;
import android.content.Context;

import com.elrovio.camera.mvp.material.MaterialDownloader;
import com.meitu.template.bean.ArMaterial;

/**
 * Gets materials onto the device: the material config ahead of time, and AR material packages
 * when they are picked.
 */
public class MaterialLoader {

    private static final MaterialLoader INSTANCE = new MaterialLoader();

    private MaterialLoader() {
    }

    public static MaterialLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the material config now, so the material lists are ready when they open.
     */
    public void preload(Context context) {
        MaterialManager.getInstance(context).update(context);
    }

    /**
     * Downloads the AR material's package (of material group groupNumber, asked for by tag);
     * the listener hears how it goes. A package already on the device is handed over at once.
     */
    public static void downloadArMaterial(Activity activity, ArMaterial material, int groupNumber, String tag,
                                          DownloadListener listener) {
        MaterialDownloader.download(activity.getApplicationContext(), material, listener, false);
    }
}
