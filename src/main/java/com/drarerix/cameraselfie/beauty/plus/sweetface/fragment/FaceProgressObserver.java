package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class FaceProgressObserver implements Observer<Integer> {
    final BeautyFaceFragment fragment;

    FaceProgressObserver(BeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        // The emitted value is ignored; the bar is reloaded from the current item.
        fragment.binding.faceSeekBar.setProgress(fragment.currentItem.getProgress());
    }
}
