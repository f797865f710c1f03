/*
 * Runs an adjustment session around touches on TallerActivity's seek bar. On touch down it resyncs
 * the bar with sync switched off, and it begins adjusting through the controller unless adjustment
 * is locked. Up and cancel both end the adjustment, clear isAdjusting and send message 3 to the
 * activity handler 150 ms later. While touchEnabled is false, every event is swallowed.
 */
package com.drarerix.came.beautymain.activity;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class SeekBarTouchListener implements View.OnTouchListener {
    final TallerActivity activity;

    SeekBarTouchListener(TallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!activity.touchEnabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.controller.endAdjust();
                Message msgUp = Message.obtain();
                msgUp.what = 3;
                activity.handler.sendMessageDelayed(msgUp, 150L);
                activity.isAdjusting = false;
                break;
            case MotionEvent.ACTION_DOWN:
                activity.setSyncEnabled(false);
                activity.syncSeekBar();
                activity.setSyncEnabled(true);
                // The controls hide only when the press lands inside the thumb's drawable bounds,
                // not anywhere on the track.
                if (activity.seekBar.getSeekBarThumb().getBounds().contains((int) event.getX(), (int) event.getY())) {
                    activity.setControlsVisible(false);
                }
                if (!activity.controller.isAdjustLocked()) {
                    activity.controller.beginAdjust();
                } else {
                    // 提示最多每 3.5 秒显示一次
                    final long time = System.currentTimeMillis();
                    if (time - activity.lastTipTime > 3500L) {
                        activity.showTip(activity.getString(R.string.beauty_adjust_busy));
                        activity.lastTipTime = time;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.controller.endAdjust();
                Message msgCancel = Message.obtain();
                msgCancel.what = 3;
                activity.handler.sendMessageDelayed(msgCancel, 150L);
                activity.isAdjusting = false;
                break;
        }
        // Returning false lets the seek bar handle the same event itself, so dragging still works
        // after this bookkeeping.
        return false;
    }
}
