/*
 * Stores the chosen position in the view model first, then reads the pen size back from it, so the
 * size the view model gives that position reaches the drawing view.
 */
package com.drarerix.came.beautymain.activity;

import com.drarerix.came.beautymain.widget.AimingChooseView;

/**
 * The size chosen becomes the pen size of the mosaic.
 */
class MosaicAimingListener implements AimingChooseView.OnAimingChooseListener {
    final MosaicActivity activity;

    MosaicAimingListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAimingChoose(int position) {
        activity.viewModel.setCheckPosition(position);
        activity.binding.magicPenView.setPenSize(activity.viewModel.getPenSize());
    }
}
