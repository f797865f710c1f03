package com.drarerix.came.beautymain.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the photo's face area puts the pointing finger away; the touch goes on to the face
 * parts.
 */
class FaceAreaTouchListener implements View.OnTouchListener {
    final MainActivityBeauty activity;

    FaceAreaTouchListener(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.hideFingerTips();
        }
        return false;
    }
}
