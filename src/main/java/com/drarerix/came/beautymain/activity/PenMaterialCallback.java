package com.drarerix.came.beautymain.activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * Once a pen's material is loaded, the page's views (disabled while the pen loads) are turned on,
 * the undo and redo buttons brought up to date (message 4) and the pen's size applied (message 7).
 */
class PenMaterialCallback implements MtPenGLSurfaceView.OnPenLoadedListener {
    private static final int MSG_UPDATE_HISTORY = 4;
    private static final int MSG_APPLY_PEN_SIZE = 7;

    final MagicActivity activity;

    PenMaterialCallback(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPenLoaded() {
        activity.runOnUiThread(() -> activity.setChildrenEnabled(activity.findViewById(R.id.rl_scrawl_root), true));
        activity.sendMessageWhat(MSG_UPDATE_HISTORY);
        activity.sendMessageWhat(MSG_APPLY_PEN_SIZE);
    }
}
