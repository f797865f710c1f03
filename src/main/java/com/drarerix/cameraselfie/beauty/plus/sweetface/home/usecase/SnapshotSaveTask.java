/*
 * Writes a bitmap snapshot as a JPEG file in a BPSnapshot folder on external storage, then reports
 * the file path through onSuccess. The caller passes the bitmap, which the parameter holds only
 * through a weak reference. The task recycles the bitmap after writing, and also when the folder
 * cannot be created, so callers must not draw the bitmap after the task runs. Nothing is reported
 * if the folder fails, the bitmap has already been collected, or the write throws.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 快照的保存
 */

public class SnapshotSaveTask extends UseCase<SnapshotSaveTask.SnapshotParam, SnapshotSaveTask.SnapshotResult> {

    private static final String SNAPSHOT_DIR = "/BPSnapshot/";
    private static final String SNAPSHOT_SUFFIX = ".jpg";

    @Override
    protected void executeUseCase(SnapshotParam requestValues) {
        File saveDir = new File(Environment.getExternalStorageDirectory().getPath() + SNAPSHOT_DIR);
        // mkdir creates only the last path segment, here directly under the external storage root.
        if (!saveDir.exists() && !saveDir.mkdir()) {
            if (requestValues.getBitmap().get() != null) {
                requestValues.getBitmap().get().recycle();
            }
            return;
        }

        // 取出快照，准备写入磁盘
        final Bitmap snapshotPart = requestValues.getBitmap().get();
        if (snapshotPart == null) {
            return;
        }

        // 保存文件到本地磁盘
        String fileName = System.currentTimeMillis() + SNAPSHOT_SUFFIX;
        File file = new File(saveDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 20 out of 100 gives a small, heavily compressed file.
            snapshotPart.compress(Bitmap.CompressFormat.JPEG, 20, fos);
            fos.flush();
            // The stream is closed here and again in finally; closing an already closed
            // FileOutputStream has no effect.
            fos.close();
        } catch (FileNotFoundException e) {
            // Setting file to null marks the failure, so no path is reported below.
            file = null;
            Debug.c(e);
        } catch (IOException e) {
            file = null;
            Debug.c(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Debug.c(e);
                }
            }
            // 释放快照
            snapshotPart.recycle();
        }
        if (file != null) {
            String path = file.getPath();
            if (!TextUtils.isEmpty(path)) {
                getCallback().onSuccess(new SnapshotResult(path));
            }
        }
    }


    public static class SnapshotParam implements UseCase.RequestValues {
        /**
         * Held weakly so that this parameter object does not by itself keep the bitmap from being
         * collected.
         */
        private WeakReference<Bitmap> bitmap;

        public SnapshotParam(Bitmap bitmap) {
            this.bitmap = new WeakReference<>(bitmap);
        }

        public WeakReference<Bitmap> getBitmap() {
            return bitmap;
        }
    }

    public static class SnapshotResult implements UseCase.ResponseValues {
        private String path;

        public SnapshotResult(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
