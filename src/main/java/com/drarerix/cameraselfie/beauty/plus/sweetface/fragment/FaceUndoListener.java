/*
 * Runs when an undo dialog on BeautyFaceFragment is confirmed. It optionally posts an action 6
 * event for the current type and refreshes the helper with the compare flag. It then writes one
 * reset progress to the seek bar, the current item and the saved value, and marks the photo as
 * edited. Cancelling does nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.drarerix.came.util.CommonDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterEventData;

import app.common.prefs.EditStateUtil;

class FaceUndoListener implements CommonDialog.DialogListener {
    final BeautyFaceFragment fragment;

    FaceUndoListener(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        if (fragment.notifyViewModel) {
            fragment.viewModel.getEventData().postValue(new FilterEventData().setCategory(1).setType(fragment.currentItem.getType()).setAction(6));
        }
        fragment.faceHelper.refreshState(fragment.compareMode);
        boolean isEyebrow = !fragment.compareMode && fragment.currentItem.getType() == 4;
        // Types 8 and 9, and type 4 outside compare mode, reset to 0. Every other type returns to
        // its default position, so a default of 50 gives 50.
        int progress = isEyebrow || fragment.currentItem.getType() == 8 || fragment.currentItem.getType() == 9 ? 0 : fragment.currentItem.getDefaultPosition();
        fragment.binding.faceSeekBar.setProgress(progress);
        fragment.currentItem.setProgress(progress);
        fragment.faceHelper.saveProgress(fragment.currentItem.getType(), progress, fragment.compareMode);
        EditStateUtil.setEdited(fragment.getActivity(), true);
    }

    @Override
    public void onNegative() {
        //do nothing
    }
}
