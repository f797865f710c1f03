package com.drarerix.came.beautymain.activity;

import android.content.Intent;

/**
 * Opens the mosaic page with the material asked for picked; its result comes back as request 44.
 */
class MosaicRunnable implements Runnable {
    static final int REQUEST_MOSAIC = 44;

    final MainActivityBeauty activity;
    final String materialId;

    MosaicRunnable(MainActivityBeauty activity, String materialId) {
        this.activity = activity;
        this.materialId = materialId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MosaicActivity.class);
        intent.putExtra(MosaicActivity.EXTRA_DEFAULT_SELECT_ID, materialId);
        activity.startActivityForResult(intent, REQUEST_MOSAIC);
    }
}
