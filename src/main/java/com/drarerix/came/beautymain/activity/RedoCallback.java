package com.drarerix.came.beautymain.activity;

import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * After a redo, the undo and redo buttons are brought up to date (message 4).
 */
class RedoCallback implements MtPenGLSurfaceView.OnRedoListener {
    private static final int MSG_UPDATE_HISTORY = 4;

    final MagicActivity activity;

    RedoCallback(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedone() {
        activity.sendMessageWhat(MSG_UPDATE_HISTORY);
    }
}
