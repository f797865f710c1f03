package com.drarerix.came.beautymain.fragment.elimination;

/**
 * The pen size chosen is the eraser's pen radius; while it is being chosen, the size shows as a
 * dot on the photo.
 */
class SizeChangeListener implements SizeChooseView.SizeChooseListener {
    final EliminationPenFragment fragment;

    SizeChangeListener(EliminationPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSizeChanging(float radius) {
        fragment.maskView.setPaintRadius(radius, true);
    }

    @Override
    public void onSizeChanged(float radius) {
        fragment.maskView.setPaintRadius(radius, false);
    }

    @Override
    public void onStop() {
        fragment.maskView.setPaintRadius(fragment.maskView.getPaintRadius(), false);
    }
}
