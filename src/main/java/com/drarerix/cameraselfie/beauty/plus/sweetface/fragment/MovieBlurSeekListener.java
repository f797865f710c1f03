/*
 * Seek bar listener that forwards progress to the fragment's optional seek listener, tagged with
 * the fragment's mode. On release, it saves the final value to the fragment field and app
 * preferences for mode 1 (blur) or mode 2 (light).
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.widget.SeekBar;

import com.drarerix.came.statistics.Analytics;

import app.common.prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class MovieBlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MovieBlurListFragment fragment;
    MovieBlurSeekListener(MovieBlurListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While the bar is moving, only user drags are forwarded, so programmatic progress changes
        // do not reach the seek listener.
        if (fromUser && fragment.seekListener != null) {
            fragment.seekListener.onSeekProgress(fragment.mode, progress);
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start reports the current value before any change happens.
        if (fragment.seekListener != null) {
            fragment.seekListener.onSeekProgress(fragment.mode, seekBar.getProgress());
        }
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (fragment.seekListener != null) {
            fragment.seekListener.onSeekStop(fragment.mode, seekBar.getProgress());
        }
        // Mode 1 stores blur progress, and mode 2 stores light progress and logs the light id. Any
        // other mode stores nothing beyond the onSeekStop notification above.
        int mode = fragment.mode;
        if (mode != 1) {
            if (mode == 2) {
                fragment.lightProgress = seekBar.getProgress();
                AppPrefs.setMovieLightProgress(fragment.mActivity, seekBar.getProgress());
                Map<String, String> params = new HashMap<>(4);
                params.put("light_id", String.valueOf(fragment.lightId));
                Analytics.logEventWithParams("movecheck_light_slide", params);
            }
        } else {
            fragment.blurProgress = seekBar.getProgress();
            AppPrefs.setMovieBlurProgress(fragment.mActivity, seekBar.getProgress());
        }
    }
}
