/*
 * Reacts to download state changes reported by the ImageSegmentExecutor singleton. State 1 logs a
 * success event and initializes the face model with the application context. States 1, 2 and 3
 * each unregister this listener, and progress and completion callbacks take no action.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.FaceModelInitializer;

final class FaceModelDownloadListener implements DownloadListener {

    @Override
    public void onStateChanged(Object photoIdentify, int type, String content) {
        // Any type other than 1, 2 or 3 leaves the listener registered, so it keeps receiving
        // later states.
        switch (type) {
            case 1://下载成功
                Analytics.logEvent("face_model_download_suc");
                FaceModelInitializer.init(BaseApplication.getApplication());
                ImageSegmentExecutor.getInstance().removeListener(this);
                break;
            case 2:
                ImageSegmentExecutor.getInstance().removeListener(this);
                break;
            case 3:
                ImageSegmentExecutor.getInstance().removeListener(this);
                break;
        }
    }

    @Override
    public void onProgress(Object photoIdentify, int progress) {
    }

    @Override
    public void onComplete() {

    }

}
