/*
 * Wraps VideoView for the home banner and reports prepare, start, pause, completion and a
 * once-a-second time update to one listener. The tick runnable is posted on prepare and in
 * startPlayback, and reposts itself only while playing. Pause, completion and release remove it.
 * The MediaPlayer from the prepared callback is kept only for setting volume. A new source or
 * release clears it, so applyVolume does nothing until the next prepare stores a player and
 * applies the mute flag.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.util.Locale;

/**
 * The video player of the home banner. It reports its state to one listener and, while playing,
 * the remaining time once a second.
 */
public class HomeBannerVideoView extends VideoView {

    public interface VideoPlayStateListener {
        void onPrepared();

        void onStart();

        void onPause();

        /**
         * position in ms; remaining is the time left as mm:ss.
         */
        void onTimeUpdate(int position, String remaining);

        void onCompletion();
    }

    private static final long TICK_MS = 1000;

    private VideoPlayStateListener listener;
    private MediaPlayer player;
    private boolean muted;

    /**
     * Reports the position and the time left, then reposts itself TICK_MS later only while
     * playing. A tick posted on prepare before playback starts therefore reports once and stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                int position = getCurrentPosition();
                listener.onTimeUpdate(position, formatTime(getDuration() - position));
            }
            if (isPlaying()) {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public HomeBannerVideoView(Context context) {
        this(context, null);
    }

    public HomeBannerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            player = mp;
            applyVolume();
            // Removing before posting keeps a single tick chain. Without it, each prepare or start
            // would add another chain and multiply the reports.
            removeCallbacks(tick);
            post(tick);
            if (listener != null) {
                listener.onPrepared();
            }
        });
        setOnCompletionListener(mp -> {
            removeCallbacks(tick);
            if (listener != null) {
                // Sends a last report at the full duration with 00:00 left, because the ticks stop
                // here and the last one may still have shown a second remaining.
                listener.onTimeUpdate(getDuration(), formatTime(0));
                listener.onCompletion();
            }
        });
    }

    public void setOnPlayStateChangeListener(VideoPlayStateListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String path) {
        // Clears the old player so a mute change made before the new source is prepared is only
        // stored. The prepared callback then keeps the new player and applies the volume.
        player = null;
        setVideoPath(path);
    }

    public void startPlayback() {
        start();
        removeCallbacks(tick);
        post(tick);
        if (listener != null) {
            listener.onStart();
        }
    }

    public void pausePlayback() {
        pause();
        removeCallbacks(tick);
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Stops and frees the player; setDataSource starts over.
     */
    public void releaseVideo() {
        removeCallbacks(tick);
        stopPlayback();
        player = null;
    }

    public void seekToPosition(int positionMs) {
        seekTo(positionMs);
    }

    public int getTotalTime() {
        return getDuration();
    }

    public void muteAudio() {
        // The flag is kept even when there is no player yet, and the next prepare applies it.
        muted = true;
        applyVolume();
    }

    public void unmuteAudio() {
        muted = false;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            float volume = muted ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /**
     * Negative times count as zero, and seconds are cut down, not rounded. Example: 75999 ms is 75
     * s, printed "01:15". Minutes do not roll into hours, so 3725000 ms is 3725 s, printed
     * "62:05".
     */
    private static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
