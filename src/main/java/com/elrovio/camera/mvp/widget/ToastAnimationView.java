package com.elrovio.camera.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text in the layout that shows for a while like a toast, fading in and out.
 */
public class ToastAnimationView extends TextView {

    private static final long FADE_MS = 200;

    private final Runnable hide = () -> animate().alpha(0f).setDuration(FADE_MS)
            .withEndAction(() -> setVisibility(View.GONE)).start();

    public ToastAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the text for the given milliseconds. A new call restarts the time.
     */
    public void show(long duration) {
        removeCallbacks(hide);
        animate().cancel();
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS).start();
        postDelayed(hide, duration);
    }
}
