/*
 * Builds the bottom control panel of the slider tool pages entirely in code. A vertical,
 * translucent, clickable strip holds the title, any extra views, the seek bar and a row with
 * cancel and apply, and the strip is pinned to the bottom of a frame. Pages find these parts by
 * the resource ids set here.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The controls of the plain tool pages, at the bottom over the photo: the title
 * (tv_beauty_title), a strength slider (sb_beauty) and cancel and apply (ibtn_beauty_cancel,
 * ibtn_beauty_apply).
 */
public final class SliderPanel {

    private SliderPanel() {
    }

    /**
     * The page's view; extra views, when given, go between the title and the slider.
     */
    public static View create(Context context, int max, int progress, SeekBar.OnSeekBarChangeListener listener,
                       View... extras) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The 0xCC alpha leaves the white panel partly see-through over the photo.
        panel.setBackgroundColor(0xCCFFFFFF);
        // Being clickable, the panel takes touches, so they do not pass through to the photo
        // below.
        panel.setClickable(true);

        TextView title = new TextView(context);
        title.setId(R.id.tv_beauty_title);
        title.setGravity(Gravity.CENTER);
        panel.addView(title);
        for (View extra : extras) {
            panel.addView(extra);
        }

        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(R.id.sb_beauty);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // Saving is off, so restored instance state does not override the progress given here.
        seekBar.setSaveEnabled(false);
        seekBar.setOnSeekBarChangeListener(listener);
        // With no listener the slider is hidden, leaving only the title, the extras and the
        // buttons.
        seekBar.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        panel.addView(seekBar);

        LinearLayout buttons = new LinearLayout(context);
        ImageButton cancel = new ImageButton(context);
        cancel.setId(R.id.ibtn_beauty_cancel);
        cancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        ImageButton apply = new ImageButton(context);
        apply.setId(R.id.ibtn_beauty_apply);
        apply.setImageResource(android.R.drawable.ic_menu_save);
        // Zero width with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }
}
