/*
 * Logs the number of photos in the system album as an analytics event, no more often than a fixed
 * interval. The caller passes a context, which the parameter holds only through a weak reference.
 * The task does nothing when write-storage permission is not granted. After logging, it stores the
 * current time in preferences, so later runs skip until the interval has passed again.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.drarerix.came.album.provider.AlbumPreviewListener;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.PermissionUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import app.common.prefs.BetaTipsPrefs;

import java.lang.ref.WeakReference;

/**
 * 系统相册素材统计任务
 */

public class AlbumStatTask extends UseCase<AlbumStatTask.AlbumStatParam, AlbumStatTask.AlbumStatResult> {

    @Override
    protected void executeUseCase(AlbumStatParam requestValues) {
        if (requestValues.getContext() != null) {
            int permissionCheckStorage = PermissionUtil.checkPermission(
                    requestValues.getContext().get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            long lastTime = BetaTipsPrefs.getAlbumStatTime(requestValues.getContext().get());
            long now = System.currentTimeMillis();
            // 距上次统计超过间隔才再次统计
            if ((now - lastTime) > 5184000L * 1000L) {
                Analytics.logEvent("systemalbum_photocnt", "照片张数",
                        "" + AlbumPreviewListener.getPhotoCount(requestValues.getContext().get()));
                BetaTipsPrefs.setAlbumStatTime(requestValues.getContext().get(), now);
            }
        }
    }

    public static class AlbumStatParam implements UseCase.RequestValues {
        /**
         * Held weakly so that this parameter object does not by itself keep the context from being
         * collected.
         */
        private WeakReference<Context> context;

        public AlbumStatParam(Context context) {
            this.context = new WeakReference<>(context);
        }

        public WeakReference<Context> getContext() {
            return context;
        }
    }

    public static class AlbumStatResult implements UseCase.ResponseValues {

    }
}
