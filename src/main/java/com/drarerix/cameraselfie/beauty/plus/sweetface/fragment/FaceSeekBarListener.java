/*
 * Drives face-effect strength from the BeautyFaceFragment seek bar. While the user drags, each
 * user-made progress is copied into the current item. On release the value is snapped to the
 * default if close, then saved, applied and reported. The release also posts an event when
 * notifications are on and can mark the photo as edited.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.widget.SeekBar;

import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterEventData;

import app.common.prefs.EditStateUtil;

class FaceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BeautyFaceFragment fragment;

    FaceSeekBarListener(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made with setProgress in code, including the snap below, arrive with fromUser
        // false and are not copied here. The release handler copies the final value itself.
        if (fromUser) {
            fragment.currentItem.setProgress(seekBar.getProgress());
            if (fragment.notifyViewModel) {
                fragment.viewModel.getProgressItem().postValue(fragment.currentItem);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (fragment.notifyViewModel) {
            fragment.viewModel.getProgressItem().postValue(fragment.currentItem);
        }
        int delPos = fragment.currentItem.getDefaultPosition();
        // The snap window is 2 on either side. With a default of 50, a release anywhere from 48 to
        // 52 becomes 50, while 47 stays 47.
        if (Math.abs(seekBar.getProgress() - delPos) <= 2) {
            seekBar.setProgress(delPos);
        }
        fragment.currentItem.setProgress(seekBar.getProgress());
        // The value is stored per type and compare mode. The same snapped progress is then applied
        // and reported.
        fragment.faceHelper.saveProgress(fragment.currentItem.getType(), seekBar.getProgress(), fragment.compareMode);
        if (fragment.notifyViewModel) {
            fragment.viewModel.getEventData().postValue(new FilterEventData().setCategory(1).setProgress(fragment.currentItem.getProgress()).setAction(3));
        }

        fragment.faceHelper.applyProgress(fragment.currentItem.getType(), fragment.fromType, fragment.currentItem.getProgress(), fragment.notifyViewModel);
        fragment.faceHelper.reportProgress(fragment.fromType, fragment.currentItem.getType(), fragment.currentItem.getProgress());
        // Type 4 outside compare mode leaves the edited flag alone. Every other type, and any type
        // in compare mode, marks the activity as edited.
        if (fragment.currentItem.getType() != 4 || fragment.compareMode) {
            EditStateUtil.setEdited(fragment.getActivity(), true);
        }
    }
}
