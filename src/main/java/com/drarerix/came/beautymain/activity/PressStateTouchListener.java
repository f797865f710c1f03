/*
 * Makes a view act as a hold button for TallerActivity: on press it reports the press, shows the
 * pressed state and hides the controls, and on release or cancel it reverses all three.
 */
package com.drarerix.came.beautymain.activity;

import android.view.MotionEvent;
import android.view.View;

class PressStateTouchListener implements View.OnTouchListener {
    final TallerActivity activity;

    PressStateTouchListener(TallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.onPressChanged(true);
                v.setPressed(true);
                activity.setControlsVisible(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.onPressChanged(false);
                v.setPressed(false);
                activity.setControlsVisible(true);
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, so up and cancel events reach this listener.
        return true;
    }
}
