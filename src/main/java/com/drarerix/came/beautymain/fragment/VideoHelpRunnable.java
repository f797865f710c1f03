/*
 * Posted task that starts the help video only if the fragment's help dialog exists and is still
 * showing when it runs. It makes the player visible, plays the stored path and, in the callback
 * passed to play, hides the dialog's start picture 800 ms later.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.widget.VideoPlayView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class VideoHelpRunnable implements Runnable {
    final RemoveWrinkleFragment fragment;
    final VideoPlayView videoPlayView;
    final String videoPath;

    VideoHelpRunnable(RemoveWrinkleFragment fragment, VideoPlayView videoPlayView, String str) {
        this.fragment = fragment;
        this.videoPlayView = videoPlayView;
        this.videoPath = str;
    }

    @Override
    public void run() {
        if (this.fragment.helpDialog != null && this.fragment.helpDialog.isShowing()) {
            // 0 is View.VISIBLE; the 4 below is View.INVISIBLE, which hides the picture but keeps
            // its layout space.
            this.videoPlayView.setVisibility(0);
            this.videoPlayView.play(this.videoPath, () -> this.videoPlayView.postDelayed(
                    () -> this.fragment.helpDialogView.findViewById(R.id.iv_help_gif_start_pic).setVisibility(4), 800L));
        }
    }
}
