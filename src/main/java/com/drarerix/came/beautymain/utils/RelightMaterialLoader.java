/*
 * Keeps one download item for the relight materials in a shared instance and hands it to
 * MaterialDownloadManager. startDownload builds the item on first use or after a failed attempt;
 * otherwise it passes the same item again, so its state and progress carry over between calls.
 */
package com.drarerix.came.beautymain.utils;

import android.content.Context;

import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.io.File;

/**
 * Downloads the relight tool's light materials from the material server.
 */
public final class RelightMaterialLoader {

    private static final int RELIGHT_MATERIAL_NUMBER = 35;
    private static final RelightMaterialLoader INSTANCE = new RelightMaterialLoader();

    private DownloadItem item;

    /**
     * The relight materials as a download; named as the relight_online_materials string.
     */
    public static class DownloadItem extends MaterialDownloadManager.DownloadItem {
        DownloadItem(String name, String url, File target) {
            super(name, RELIGHT_MATERIAL_NUMBER, url, target);
        }

        public int getProgress() {
            return getDownloadProgress();
        }
    }

    private RelightMaterialLoader() {
    }

    public static RelightMaterialLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void startDownload(Context context) {
        // Only a missing or failed item is rebuilt; the new one targets material/relight.zip under
        // the app's files dir. Synchronized, so two callers can't both build one.
        if (item == null || item.getState() == MaterialDownloadManager.STATE_FAILED) {
            Context app = context.getApplicationContext();
            item = new DownloadItem(app.getString(R.string.relight_online_materials),
                    DialogUtil.getServerHost(app) + "/materials/relight",
                    new File(new File(app.getFilesDir(), "material"), "relight.zip"));
        }
        MaterialDownloadManager.getInstance().download(item);
    }
}
