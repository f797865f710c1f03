package com.drarerix.came.beautymain.activity;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * An AR material asked for by the AR tab: once its package is on the device the AR page opens
 * with it; a failed download is told.
 */
class ArMaterialLoadCallback implements DownloadListener {
    final MainActivityBeauty activity;

    ArMaterialLoadCallback(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object id, int state, String content) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (state == 1 && id instanceof ArMaterial) {
                activity.selectArMaterial((ArMaterial) id, 0);
            } else if (state == 2) {
                ToastUtil.show(activity, R.string.download_failed);
            }
        });
    }

    @Override
    public void onProgress(Object id, int progress) {
    }

    @Override
    public void onComplete() {
    }
}
