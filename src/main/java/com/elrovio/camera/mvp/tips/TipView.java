package com.elrovio.camera.mvp.tips;

import android.view.View;
import android.widget.TextView;

/**
 * Shows a short text in a given text view: it fades in, stays, then fades out and hides.
 */
public class TipView {

    private final TextView textView;

    public TipView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Times in milliseconds: fading in, staying, fading out.
     */
    public void show(String text, long fadeIn, long stay, long fadeOut) {
        textView.animate().cancel();
        textView.setText(text);
        textView.setAlpha(0f);
        textView.setVisibility(View.VISIBLE);
        textView.animate().alpha(1f).setStartDelay(0).setDuration(fadeIn).withEndAction(() ->
                textView.animate().alpha(0f).setStartDelay(stay).setDuration(fadeOut)
                        .withEndAction(() -> textView.setVisibility(View.GONE)).start()).start();
    }
}
