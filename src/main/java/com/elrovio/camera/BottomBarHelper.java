package com.elrovio.camera;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.drarerix.came.widget.IconFrontLayout;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.came.widget.wheelview.CheckStrokeTextView;

/**
 * The bottom bar of the video confirm page. Over a wide video the bar is see-through with light
 * controls; under a 3:4 video it is white with dark controls.
 */
public class BottomBarHelper {

    BottomBarHelper(CameraConfirmHelper confirmHelper) {
    }

    public void setupBottomBar(boolean isWideScreen, RelativeLayout bar, IconFrontLayout backButton,
                               IconFrontLayout shareButton, PressImageView saveButton,
                               CheckStrokeTextView soundButton, ProgressBar loading) {
        bar.setBackgroundColor(isWideScreen ? Color.TRANSPARENT : Color.WHITE);
        soundButton.setTextColor(isWideScreen ? Color.WHITE : Color.BLACK);
        backButton.setEnabled(true);
        shareButton.setEnabled(true);
        saveButton.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }
}
