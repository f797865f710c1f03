/*
 * Sets the BeautyFaceFragment face seek bar directly to each observed integer.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class ProgressValueObserver implements Observer<Integer> {
    final BeautyFaceFragment fragment;

    ProgressValueObserver(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Integer value) {
        // The Integer is unboxed for setProgress, so the value must not be null when it reaches
        // this observer.
        fragment.binding.faceSeekBar.setProgress(value);
    }
}
