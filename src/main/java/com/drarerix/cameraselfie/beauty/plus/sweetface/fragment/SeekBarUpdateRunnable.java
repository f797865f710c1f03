/*
 * Deferred update that applies a progress value and a default position, both captured at
 * construction, to the given seek bar.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.drarerix.came.widget.UpDownSeekBar;

class SeekBarUpdateRunnable implements Runnable {
    final BeautyFilterEffectNewFragment beautyFragment;
    final UpDownSeekBar seekBar;
    final int progress;
    final int defaultPosition;
    SeekBarUpdateRunnable(BeautyFilterEffectNewFragment fragment, UpDownSeekBar seekBar, int progress, int defaultPosition) {
        this.beautyFragment = fragment;
        this.seekBar = seekBar;
        this.progress = progress;
        this.defaultPosition = defaultPosition;
    }
    @Override
    public void run() {
        // Progress is applied before the default position, in that fixed order.
        seekBar.setProgress(progress);
        seekBar.setDefaultPosition(defaultPosition);
    }
}
