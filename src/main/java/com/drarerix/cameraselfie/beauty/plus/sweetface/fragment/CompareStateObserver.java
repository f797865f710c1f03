/*
 * Keeps the BeautyFaceFragment compare flag in step with an observed Boolean. It then refreshes
 * the face helper: with default state 4 in compare mode, otherwise with the state saved for the
 * activity.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import app.common.prefs.AppPrefs;

class CompareStateObserver implements Observer<Boolean> {
    final BeautyFaceFragment fragment;

    CompareStateObserver(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        fragment.compareMode = aBoolean;
        fragment.faceHelper.refreshState(fragment.compareMode ? AppPrefs.getDefaultState(4) : AppPrefs.getSavedState(fragment.mActivity));
    }
}
