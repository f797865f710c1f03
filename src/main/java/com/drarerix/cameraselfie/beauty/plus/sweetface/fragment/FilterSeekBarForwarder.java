/*
 * Relays every seek bar callback unchanged to the fragment's seekBarListener. The field is read at
 * each event, so the listener can be set or replaced after this forwarder is attached. While it is
 * null, progress, start and stop events are all dropped.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.widget.SeekBar;

class FilterSeekBarForwarder implements SeekBar.OnSeekBarChangeListener {
    final BeautyFilterEffectNewFragment fragment;

    FilterSeekBarForwarder(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.seekBarListener != null) {
            fragment.seekBarListener.onProgressChanged(seekBar, progress, fromUser);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (fragment.seekBarListener != null) {
            fragment.seekBarListener.onStartTrackingTouch(seekBar);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (fragment.seekBarListener != null) {
            fragment.seekBarListener.onStopTrackingTouch(seekBar);
        }

    }
}
