/*
 * Lays out one horizontal row of a label, a slider and a strength text, and passes the slider's
 * drag events to a single ProgressListener. The caller sets the label, its icon, the shown
 * strength and the slider position separately. The strength text changes only through
 * setFuncProgress and never follows the slider by itself, so the listener must update it.
 */
package com.drarerix.came.beautymain.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The slider of an automatic face tool: the tool's icon and name on the left, the strength and
 * its slider on the right.
 */
public class BeautyAutoSeekBar extends LinearLayout {

    /**
     * Hears the user move the slider.
     */
    public interface ProgressListener {
        void onStartTrackingTouch();

        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch(int progress);
    }

    private final TextView nameView;
    private final TextView progressView;
    private final SeekBar seekBar;
    private ProgressListener progressListener;

    public BeautyAutoSeekBar(Context context) {
        this(context, null);
    }

    public BeautyAutoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        progressView = new TextView(context);
        seekBar = new SeekBar(context);
        addView(nameView);
        // A width of 0 with weight 1 gives the slider all the space the two texts leave, so the
        // texts keep their natural widths; the addView order puts them left to right.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(progressView);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // With no listener set, slider events are dropped, here and in the two callbacks
                // below.
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (progressListener != null) {
                    progressListener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (progressListener != null) {
                    // The final value is read from the bar itself, so the listener gets where the
                    // drag ended without tracking the moves.
                    progressListener.onStopTrackingTouch(bar.getProgress());
                }
            }
        });
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgress(int progress) {
        // A change set here also reaches onProgressChanged, with fromUser false, when the listener
        // is set.
        seekBar.setProgress(progress);
    }

    public void setFuncName(String name) {
        nameView.setText(name);
    }

    /**
     * The strength as shown, e.g. "+60".
     */
    public void setFuncProgress(String progress) {
        progressView.setText(progress);
    }

    public void setFuncDrawable(int drawableRes) {
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableRes);
        // The icon sits left of the name at its own size; a resource id that doesn't exist makes
        // getDrawable throw.
        nameView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
}
