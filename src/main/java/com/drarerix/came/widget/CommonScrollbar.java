/*
 * Draws a rounded scroll thumb whose size and place are worked out from the attached
 * RecyclerView's vertical extent, offset and range. A scroll listener on that list triggers a
 * redraw on every scroll. Nothing is drawn until a list is attached, or while the list's content
 * does not overflow it.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical scroll thumb drawn beside a RecyclerView: its height and place follow the list's
 * scroll extent, offset and range. It draws nothing while the whole list fits.
 */
public class CommonScrollbar extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;

    public CommonScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(0x66000000);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds one more listener to the list passed in.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        // Without overflow, there is no thumb to show. The check also keeps range - extent below
        // from being zero.
        if (range <= extent || range <= 0) {
            return;
        }
        float height = getHeight();
        // The thumb takes the visible share of the track, but never less than twice the bar's
        // width. For example, height 1000, extent 500 and range 2000 give 250.
        float thumbHeight = Math.max(height * extent / range, getWidth() * 2f);
        // The offset is mapped onto the free track. Continuing the example, an offset of 750 out
        // of the 1500 scrollable gives (1000 - 250) * 750 / 1500 = 375.
        float top = (height - thumbHeight) * recyclerView.computeVerticalScrollOffset() / (range - extent);
        // A corner radius of half the width rounds the thumb's ends into a pill.
        canvas.drawRoundRect(0, top, getWidth(), top + thumbHeight, getWidth() / 2f, getWidth() / 2f, thumbPaint);
    }
}
