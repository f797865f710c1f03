package com.drarerix.came.beautymain.activity;

import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * After an undo, the undo and redo buttons are brought up to date (message 4).
 */
class UndoCallback implements MtPenGLSurfaceView.OnUndoListener {
    private static final int MSG_UPDATE_HISTORY = 4;

    final MagicActivity activity;

    UndoCallback(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndone() {
        activity.sendMessageWhat(MSG_UPDATE_HISTORY);
    }
}
