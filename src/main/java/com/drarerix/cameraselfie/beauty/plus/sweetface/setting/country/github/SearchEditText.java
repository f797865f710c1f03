/*
 * Search box that, while unfocused, draws its left search icon and hint centered, and once focused
 * draws them at the left with a clear icon at the right whenever it holds text. Tapping the clear
 * icon empties the field, and pressing Enter hides the keyboard and passes the text to an
 * OnSearchClickListener. The focused flag picks the layout in onDraw, and afterTextChanged keeps
 * currentClearIcon in step with the text length.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class SearchEditText extends EditText implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    private static final String TAG = "SearchEditText";
    private Drawable clearIcon;
    private Drawable searchIcon;
    private Drawable currentClearIcon;
    /**
     * Chooses the onDraw layout; it changes only when focus moves while the field is empty.
     */
    private boolean focused = false;
    private Rect clearBounds;
    private int touchX;
    private int touchY;
    /**
     * True when the most recent key event was Enter; while it is set, focus changes leave the
     * focused flag alone.
     */
    private boolean enterPressed = false;
    private OnSearchClickListener searchListener;
    private Drawable[] compoundDrawables;

    public SearchEditText(Context context) {
        this(context, null);
        registerListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        readAttributes(context, attrs);
        registerListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        registerListeners();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
        if (a != null) {
            // Index 0 of the SearchEditText styleable supplies the clear icon; recycle releases
            // the array once it has been read.
            clearIcon = a.getDrawable(0);
            a.recycle();
        }
    }

    private void registerListeners() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        this.addTextChangedListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {
        if (length() < 1) {
            currentClearIcon = null;
        } else {
            currentClearIcon = clearIcon;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focused) {
            if (this.length() < 1) {
                currentClearIcon = null;
            }
            // Reapplied on every focused draw so that the icons follow the current text.
            this.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, currentClearIcon, null);

            super.onDraw(canvas);
        } else {
            if (compoundDrawables == null) {
                compoundDrawables = this.getCompoundDrawables();
            }
            if (searchIcon == null) {
                searchIcon = compoundDrawables[0];
            }
            if (searchIcon != null) {
                // Center the hint text together with the left icon
                TextPaint textPaint = getPaint();
                CharSequence hint = getHint();
                // leftIconWidth holds the hint's measured text width, or 0 with no hint; adding
                // the icon width and padding gives the width of the centered group.
                float leftIconWidth = hint == null ? 0.0f : textPaint.measureText(hint.toString());
                int drawablePadding = getCompoundDrawablePadding();
                int leftIntrinsicWidth = searchIcon.getIntrinsicWidth() + drawablePadding;
                int contentWidth = this.getWidth() - getPaddingLeft() - getPaddingRight();
                float bodyWidth = leftIconWidth + leftIntrinsicWidth;
                // Shifts the canvas by half the free space: with 300 px of content, a 100 px hint
                // and a 24 px icon plus 8 px padding, the group is 132 px wide and moves right by
                // 84.
                canvas.translate((contentWidth - bodyWidth) / 2.0f, 0.0f);
            }
            super.onDraw(canvas);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus changes that follow an Enter key, or that happen while text is present, leave the
        // current layout unchanged.
        if (!enterPressed) {
            if (TextUtils.isEmpty(getText().toString())) {
                focused = hasFocus;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Recorded for every key event, down or up, but the search callback fires only on the down
        // event.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        if (enterPressed && searchListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imeManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager.isActive()) {
                imeManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            searchListener.onSearchClick(v, this.getText().toString());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clear taps are checked only on finger release and only while the clear icon is shown.
        if (currentClearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getRawX();
            touchY = (int) event.getRawY();
            if (clearBounds == null) {
                clearBounds = new Rect();
            }
            this.getGlobalVisibleRect(clearBounds);
            // The hit area is the right strip of the view's visible rectangle, as wide as the
            // icon: a right edge of 500 and a 40 px icon give 460 to 500.
            clearBounds.left = clearBounds.right - currentClearIcon.getIntrinsicWidth();
            if (clearBounds.contains(touchX, touchY)) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnSearchClickListener(OnSearchClickListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view, String s);
    }
}
