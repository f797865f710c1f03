package com.elrovio.camera.mvp.material;

import android.content.Context;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.materialmanager.DownloadTask;
import com.drarerix.came.util.DialogUtil;

import java.io.File;

/**
 * Fetches the package of one AR material from the material server into the app's files, as
 * ar_material/NUMBER.zip. The listener hears the material as the id: progress in percent, then
 * state 1 with the file's path and onComplete, or state 2 when the download failed.
 */
public class MaterialDownloader {

    /**
     * A package already on the device is handed over at once unless force asks for a new copy.
     */
    public static void download(Context context, ArMaterial material, DownloadListener listener, boolean force) {
        File dir = new File(context.getFilesDir(), "ar_material");
        dir.mkdirs();
        File output = new File(dir, material.getNumber() + ".zip");
        if (!force && output.exists()) {
            listener.onStateChanged(material, 1, output.getPath());
            listener.onComplete();
            return;
        }
        DownloadTask task = DownloadTask.create(DialogUtil.getServerHost(context)
                + "/ar/material?number=" + material.getNumber(), output.getPath());
        task.setOnProgressListener((t, downloaded, total) -> {
            if (total > 0) {
                listener.onProgress(material, (int) (downloaded * 100 / total));
            }
        });
        task.setOnSuccessListener((t, file) -> {
            listener.onStateChanged(material, 1, file.getPath());
            listener.onComplete();
        });
        task.setOnFailureListener(t -> listener.onStateChanged(material, 2, null));
        task.start();
    }
}
