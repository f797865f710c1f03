/*
 * A slider module for wrinkle removal whose tutorial is built in code: a video view with a start
 * picture stacked over it in a frame, shown in a plain dialog. Playback is handed to
 * VideoHelpRunnable once the frame has run its layout, and the dialog is dismissed when the view
 * is destroyed.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarerix.came.widget.VideoPlayView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Smooths the wrinkles of the selected face, as strong as the slider. Its tutorial plays a short
 * video in a dialog.
 */
public class RemoveWrinkleFragment extends SliderModuleFragment {

    /**
     * Asset address of the bundled tutorial clip, passed to VideoHelpRunnable.
     */
    private static final String HELP_VIDEO = "file:///android_asset/video/remove_wrinkle_help.mp4";

    /**
     * Kept so onDestroyView can dismiss it; each call of showTutorial replaces it with a new
     * dialog.
     */
    Dialog helpDialog;
    FrameLayout helpDialogView;

    @Override
    protected int getTitleRes() {
        return R.string.skin_area;
    }

    @Override
    protected void showTutorial() {
        // A dialog needs a live activity window, and showing one on a finishing activity can
        // throw.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        helpDialogView = new FrameLayout(activity);
        VideoPlayView videoPlayView = new VideoPlayView(activity, null);
        helpDialogView.addView(videoPlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView startPicture = new ImageView(activity);
        // Given a fixed id so it can be found within the frame.
        startPicture.setId(R.id.iv_help_gif_start_pic);
        helpDialogView.addView(startPicture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        helpDialog = new Dialog(activity);
        helpDialog.setContentView(helpDialogView);
        helpDialog.show();
        // Posted so the video starts only after the dialog's frame is attached and laid out.
        helpDialogView.post(new VideoHelpRunnable(this, videoPlayView, HELP_VIDEO));
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes so the dialog's window is not left behind.
        if (helpDialog != null && helpDialog.isShowing()) {
            helpDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected int getFeatureType() {
        return 31;
    }
}
