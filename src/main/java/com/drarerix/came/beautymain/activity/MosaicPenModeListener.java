package com.drarerix.came.beautymain.activity;

import android.widget.CompoundButton;

/**
 * The eraser button: checked, strokes wipe mosaic off and no pen shows as selected.
 */
class MosaicPenModeListener implements CompoundButton.OnCheckedChangeListener {
    final MosaicActivity activity;

    MosaicPenModeListener(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.viewModel.setEraseMode(isChecked);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
