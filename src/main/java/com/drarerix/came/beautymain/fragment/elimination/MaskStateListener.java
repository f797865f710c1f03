package com.drarerix.came.beautymain.fragment.elimination;

import android.graphics.Bitmap;

/**
 * While a stroke is painted the controls hide; when it ends, the mask becomes a step of the
 * eraser and the controls come back.
 */
class MaskStateListener implements EliminateComponent.MaskStateChangeListener {
    final EliminationPenFragment fragment;

    MaskStateListener(EliminationPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawStart() {
        fragment.setControlsVisible(false);
    }

    @Override
    public void onDrawEnd(Bitmap mask) {
        fragment.controller.addMask(mask);
        fragment.setControlsVisible(true);
        fragment.updateUndoRedo();
    }
}
