package com.drarerix.came.beautymain.activity;

import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * Once a pen's material is loaded, its size is applied (message 7).
 */
class PenMaterialCallback implements MtPenGLSurfaceView.OnPenLoadedListener {
    private static final int MSG_APPLY_PEN_SIZE = 7;

    final MagicActivity activity;

    PenMaterialCallback(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPenLoaded() {
        activity.sendMessageWhat(MSG_APPLY_PEN_SIZE);
    }
}
