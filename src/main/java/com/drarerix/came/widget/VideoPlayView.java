package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays a short video in a loop, centred in this frame.
 */
public class VideoPlayView extends FrameLayout {
    private final VideoView videoView;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Plays the video at path and runs onStart once playback has begun. */
    public void play(String path, Runnable onStart) {
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            videoView.start();
            if (onStart != null) {
                onStart.run();
            }
        });
        videoView.setVideoPath(path);
    }
}
