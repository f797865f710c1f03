/*
 * Draws the text twice. First it draws the layout with the paint set to a thick stroke, which
 * gives the outline. Then TextView's own drawing puts the fill on top.
 */
package com.drarerix.came.comic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text drawn with a dark outline around its letters, so it reads on any background.
 */
public class StrokeTextView extends TextView {
    private static final int STROKE_COLOR = 0x80000000;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // Two density units, e.g. 6 px at density 3. The stroke is centred on the glyph edge.
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(STROKE_COLOR);
            int save = canvas.save();
            // Moves to where TextView itself draws the layout, so the outline and the fill line up
            // despite padding.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restoreToCount(save);
            // Restored before super.onDraw, which reuses this paint for the fill.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
