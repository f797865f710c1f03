/*
 * Handles face-effect items that a FaceEffectPresenter selects or blocks for a BeautyFaceFragment.
 * On selection it moves the seek bar to the item's progress and records the item as current. It
 * then sets a clicked flag for the item's type in preferences, tells the face helper, and
 * optionally posts the item to the view model. Blocked items either go to the fragment's
 * locked-item handling or produce a not-supported toast.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner.FaceEffectPresenter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FaceEffectItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.FilterTypeUtil;

import app.common.prefs.AppPrefs;

class FaceEffectSelectListener implements FaceEffectPresenter.FaceEffectListener {
    final BeautyFaceFragment fragment;

    FaceEffectSelectListener(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(FaceEffectItem item) {
        if (item != null) {
            // This is a reference comparison. Picking the same item object again sets the progress
            // at once, with no animation.
            if (item != fragment.currentItem) {
                // The first selection sets the progress and animates the bar in. Later switches
                // set the progress inside the switchAnimated callback.
                if (fragment.firstSelect) {
                    fragment.binding.faceSeekBar.setProgress(item.getProgress());
                    fragment.binding.faceSeekBar.showAnimated();
                    fragment.firstSelect = false;
                } else {
                    fragment.binding.faceSeekBar.switchAnimated(() -> fragment.binding.faceSeekBar.setProgress(item.getProgress()));
                }
            } else {
                fragment.binding.faceSeekBar.setProgress(item.getProgress());
            }

            fragment.binding.faceSeekBar.setVisibility(View.VISIBLE);
            // currentItem is replaced only after the branch above has compared against the
            // previous item. The lambda captures item, not the field.
            fragment.currentItem = item;
            fragment.binding.faceSeekBar.setDefaultPosition(item.getDefaultPosition());
            int filterType = fragment.currentItem.getType();
            // Each of types 9 to 12 writes its own clicked key, and the type-eight check writes
            // through setHasClickFace. Any other type writes no flag.
            if (FilterTypeUtil.isTypeEight(filterType)) {
                AppPrefs.setHasClickFace(fragment.mActivity, true);
            } else if (filterType == 9) {
                AppPrefs.putBoolean("KEY_HAS_CLICK_CONTOUR", true);
            } else if (filterType == 10) {
                AppPrefs.putBoolean("KEY_HAS_CLICK_MOUTH", true);
            } else if (filterType == 11) {
                AppPrefs.putBoolean("KEY_HAS_CLICK_NOSE", true);
            } else if (filterType == 12) {
                AppPrefs.putBoolean("KEY_HAS_CLICK_SKIN", true);
            }

            fragment.faceHelper.onTypeSelected(item.getType());
            // notifyViewModel gates every post to the view model. Selections made while it is
            // false update the fragment but send nothing.
            if (fragment.notifyViewModel) {
                fragment.viewModel.getSelectedItem().postValue(item);
            }
        }
    }

    @Override
    public void onItemBlocked(FaceEffectItem item, boolean integralBlock) {
        // Three outcomes. An integral block goes to onLockedItemClick. Otherwise type 4 is dropped
        // silently, type 12 shows the skin message, and any other type shows the generic
        // not-supported message.
        if (integralBlock) {
            fragment.onLockedItemClick();
            return;
        } else if(item.getType() == 4) {
            return;
        }
        if(item.getType() == 12) {
            fragment.viewModel.getToastMessage().setValue(fragment.mActivity.getString(R.string.ar_not_surpport_skin));
        } else {
            fragment.viewModel.getToastMessage().setValue(fragment.mActivity.getString(R.string.ar_not_support));
        }
    }
}
