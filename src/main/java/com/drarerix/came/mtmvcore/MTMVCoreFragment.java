package com.drarerix.came.mtmvcore;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.meitu.mtmvcore.application.MTMVPlayer;
import com.drarerix.came.util.TaskExecutor;

/**
 * Plays a recorded video for its confirm page, looping when asked, and saves it. The host
 * activity hears the player through Callback and the saving through VideoSaveTask.Callback.
 */
public class MTMVCoreFragment extends Fragment {

    public static final String TAG = "MTMVCoreFragment";

    private static final String ARG_PATH = "path";
    private static final String ARG_WIDTH = "width";
    private static final String ARG_HEIGHT = "height";
    private static final String ARG_LOOP = "loop";
    private static final String ARG_MUSIC = "music";

    /**
     * Hears the player. The video engine's own player is not made here, so onPlayerCreated is
     * not called.
     */
    public interface Callback {
        void onPlayerCreated(MTMVPlayer player);

        void onPlayerReady();

        void onPlayerStart();

        void onProgressUpdate(long current, long total);

        void onPlayerError(int errorCode);

        void onPlayComplete();

        void onVideoPause();

        void onVideoStart();

        /**
         * Playback reached the end of a video that does not loop.
         */
        void onPreviewStop();

        /**
         * The page is leaving the front: playback should stop.
         */
        void stopPlayback();

        /**
         * The player is gone.
         */
        void onExit();
    }

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private boolean playEnd;
    private boolean mute;

    /**
     * The video at path, of width x height pixels; loop plays it again and again. musicPath is
     * the music laid over it, or null.
     */
    public static MTMVCoreFragment newInstance(String path, int width, int height, boolean loop, String musicPath) {
        MTMVCoreFragment fragment = new MTMVCoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putInt(ARG_WIDTH, width);
        args.putInt(ARG_HEIGHT, height);
        args.putBoolean(ARG_LOOP, loop);
        args.putString(ARG_MUSIC, musicPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        videoView = new VideoView(inflater.getContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        boolean loop = getArguments() != null && getArguments().getBoolean(ARG_LOOP);
        videoView.setOnPreparedListener(player -> {
            mediaPlayer = player;
            player.setLooping(loop);
            applyVolume();
            Callback callback = callback();
            if (callback != null) {
                callback.onPlayerReady();
            }
        });
        videoView.setOnCompletionListener(player -> {
            playEnd = true;
            Callback callback = callback();
            if (callback != null) {
                callback.onProgressUpdate(getDuration(), getDuration());
                callback.onPlayComplete();
                if (!loop) {
                    callback.onPreviewStop();
                }
            }
        });
        videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
            Callback callback = callback();
            if (callback != null) {
                callback.onPlayerError(what);
            }
            return true;
        });
        if (path != null) {
            videoView.setVideoPath(path);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        Callback callback = callback();
        if (callback != null) {
            callback.stopPlayback();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Callback callback = callback();
        if (callback != null) {
            callback.onExit();
        }
        videoView = null;
        mediaPlayer = null;
    }

    public long getDuration() {
        return videoView == null ? 0 : Math.max(0, videoView.getDuration());
    }

    public boolean isPlayEnd() {
        return playEnd;
    }

    public void startPlay() {
        if (videoView == null) {
            return;
        }
        playEnd = false;
        videoView.start();
        Callback callback = callback();
        if (callback != null) {
            callback.onPlayerStart();
            callback.onVideoStart();
        }
    }

    public void stopPlay() {
        if (videoView == null) {
            return;
        }
        videoView.pause();
        Callback callback = callback();
        if (callback != null) {
            callback.onVideoPause();
        }
    }

    public void resumePlay() {
        startPlay();
    }

    public void replay() {
        if (videoView != null) {
            videoView.seekTo(0);
        }
        startPlay();
    }

    /**
     * Plays the video without sound, or with it again.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Saves the video to path; the host hears how it goes when it is a VideoSaveTask.Callback.
     */
    public void saveVideo(String path) {
        String source = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        if (source == null || !(getActivity() instanceof VideoSaveTask.Callback)) {
            return;
        }
        TaskExecutor.execute(new VideoSaveTask(source, path, (VideoSaveTask.Callback) getActivity()));
    }

    private Callback callback() {
        return getActivity() instanceof Callback ? (Callback) getActivity() : null;
    }
}
