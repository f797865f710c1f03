/*
 * On each slider change, writes the AI beauty title followed by the value and sets the preview's
 * filter alpha from it; touch start and stop do nothing.
 */
package com.drarerix.came.beautymain.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The AI beauty strength: the title shows it and the preview mixes the AI result in by it.
 */
class AiSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AiBeautyFragment fragment;
    final TextView titleView;

    AiSeekBarListener(AiBeautyFragment fragment, TextView titleView) {
        this.fragment = fragment;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        titleView.setText(fragment.getString(R.string.ai_beauty) + " " + progress);
        if (fragment.imageView != null) {
            // Progress is divided by 100 whatever the bar's max: 40 gives alpha 0.4.
            fragment.imageView.setFilterAlpha(progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
