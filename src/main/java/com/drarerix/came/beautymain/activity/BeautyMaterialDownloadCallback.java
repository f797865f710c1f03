package com.drarerix.came.beautymain.activity;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * A beauty material asked for from outside the editor: once its package is on the device the AR
 * page opens with it; a failed download is told.
 */
class BeautyMaterialDownloadCallback implements DownloadListener {
    final MainActivityBeauty activity;
    final ArMaterial material;

    BeautyMaterialDownloadCallback(MainActivityBeauty activity, ArMaterial material) {
        this.activity = activity;
        this.material = material;
    }

    @Override
    public void onStateChanged(Object id, int state, String content) {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (state == 1) {
                activity.selectArMaterial(material, 0);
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
