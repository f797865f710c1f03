package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A compare button: while it is held down the listener shows the original picture, and when it
 * is let go the edited one comes back.
 */
public class CameraContractImageView extends ImageView {
    private OnCompareListener listener;

    public CameraContractImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompareListener(OnCompareListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && isEnabled()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                listener.onCompareStart();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                listener.onCompareEnd();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Told when a compare starts and ends. */
    public interface OnCompareListener {
        void onCompareStart();

        void onCompareEnd();
    }
}
