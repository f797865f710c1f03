package com.drarerix.came.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.drarerix.came.comic.widget.StrokeTextView;

/**
 * An outlined text that a tap switches on and off; its selected state is the switch.
 */
public class CheckStrokeTextView extends StrokeTextView {

    public interface OnCheckListener {
        void onCheck(boolean checked);
    }

    private OnCheckListener listener;

    public CheckStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setSelected(!isSelected());
            if (listener != null) {
                listener.onCheck(isSelected());
            }
        });
    }

    public void setOnCheckImageViewCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
