/*
 * Reacts to download results for an IpPurchaseDialog: a failure shows a toast and completion
 * applies the material, while progress and cancel events are ignored.
 */
package com.elrovio.camera.dialog;


import com.drarerix.came.materialmanager.MaterialDownloadManager;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class ArDownloadListener implements BaseArDialog.DownloadListener {

    final IpPurchaseDialog dialog;

    ArDownloadListener(IpPurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailure() {
        ToastUtil.show(dialog.context, dialog.getContext().getText(R.string.download_failed).toString());
    }

    @Override
    public void onComplete() {
        // The download manager is asked again, so completion alone never applies a material that
        // it does not report as downloaded.
        if (MaterialDownloadManager.getInstance().isDownloaded(dialog.materialNumber)) {
            dialog.applyMaterial();
        }
    }

    @Override
    public void onCancel() {
    }
}
