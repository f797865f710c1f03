/*
 * Vertical index bar of 27 equal slots, A to Z then #, drawn in grey with the touched slot in
 * pink. A touch maps its y to a slot, and the listener hears a letter only when the slot changes.
 * Lifting or cancelling the touch clears the highlight.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the country list: A to Z and "#" from top to bottom. Touching or sliding
 * over a letter reports it to the listener.
 */
public class WaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener listener;
    /**
     * -1 means no slot is highlighted; valid slots run from 0 to 26.
     */
    private int selected = -1;

    public interface OnIndexChangeListener {
        void scrollToLetter(String letter);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slots share the height evenly: a 540 px view gives 20 px to each letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF6F88") : Color.GRAY);
            // Subtracting half of ascent plus descent moves the baseline so each glyph is centred
            // vertically in its slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a slot: y 45 in a 540 px view gives 45 / 540 * 27 = 2.25, truncated to 2,
        // "C". A zero height yields -1, which no slot accepts.
        int index = getHeight() <= 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // An out-of-range y is ignored, and moving within the current slot does not scroll
                // the list again.
                if (index >= 0 && index < LETTERS.length && index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.scrollToLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
