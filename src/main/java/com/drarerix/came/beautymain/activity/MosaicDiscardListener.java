package com.drarerix.came.beautymain.activity;

import com.drarerix.came.util.CommonDialog;

/**
 * Confirming that the mosaic strokes may go closes the mosaic page.
 */
class MosaicDiscardListener implements CommonDialog.Callback {
    final MosaicActivity activity;

    MosaicDiscardListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
