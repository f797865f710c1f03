package com.drarerix.came.beautymain.activity;

import com.meitu.mtlab.beautyplus.magicpen.MtPenCallback;

/**
 * What the mosaic surface tells the page: ready and stroke changes refresh the undo, redo and
 * save buttons (message 1, then 4); a stroke in progress hides them (message 0).
 */
class MosaicPenCallback implements MtPenCallback {
    private static final int MSG_RESET = 0;
    private static final int MSG_SYNC_BUTTONS = 1;
    private static final int MSG_UNDO_REDO_CHANGED = 4;

    final MosaicActivity activity;

    MosaicPenCallback(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.postMessage(MSG_SYNC_BUTTONS);
    }

    @Override
    public void Z() {
        activity.postMessage(MSG_RESET);
    }

    @Override
    public void ia() {
        activity.postMessage(MSG_UNDO_REDO_CHANGED);
    }

    @Override
    public void U() {
        activity.postMessage(MSG_UNDO_REDO_CHANGED);
    }

    @Override
    public void pa() {
    }
}
