package com.drarerix.came.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text line that shows an error message for a short while and then hides itself again.
 */
public class ErrorMsgTextView extends TextView {
    private static final long SHOW_MILLIS = 2000L;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ErrorMsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String message) {
        removeCallbacks(hideRunnable);
        setText(message);
        setVisibility(VISIBLE);
        postDelayed(hideRunnable, SHOW_MILLIS);
    }
}
