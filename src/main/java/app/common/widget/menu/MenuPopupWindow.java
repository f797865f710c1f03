/*
 * Fills a vertical white LinearLayout with one TextView per item and shows it in a PopupWindow
 * below the anchor. setItems rebuilds all rows, so the indices taken by enableItem and disableItem
 * refer to its latest call. The click listener is read when a row is clicked, so it can be set
 * before or after the items. Focusable and touchable outside, the popup is dismissed by a touch
 * outside it.
 */
package app.common.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down list of text items under an anchor view. A click reports the item's index from 0, as
 * enable/disable take it; disabled items are greyed out and cannot be clicked.
 */
public class MenuPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    private final Context context;
    private final LinearLayout itemLayout;
    private OnItemClickListener itemClickListener;

    public MenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Resolves each string resource in order, so item i of the menu shows textIds[i].
     */
    public void setItems(int[] textIds) {
        String[] texts = new String[textIds.length];
        for (int i = 0; i < textIds.length; i++) {
            texts[i] = context.getString(textIds[i]);
        }
        setItems(texts);
    }

    public void setItems(String[] texts) {
        // Old rows are removed with their enabled state; every new row starts enabled.
        itemLayout.removeAllViews();
        int padH = dp(16);
        int padV = dp(12);
        for (int i = 0; i < texts.length; i++) {
            // A final copy of the index for each row, so each listener reports its own row.
            final int which = i;
            TextView item = new TextView(context);
            item.setText(texts[i]);
            item.setTextColor(Color.BLACK);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(which);
                }
            });
            itemLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void enableItem(int index) {
        setItemEnabled(index, true);
    }

    public void disableItem(int index) {
        setItemEnabled(index, false);
    }

    private void setItemEnabled(int index, boolean enabled) {
        // getChildAt gives null for an index outside 0..count-1, so such an index is ignored.
        View item = itemLayout.getChildAt(index);
        if (item != null) {
            item.setEnabled(enabled);
            // Disabled rows fade to 40% opacity; a disabled view also does not fire its click
            // listener.
            item.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    private int dp(float value) {
        // dp to pixels at the current density, truncated by the cast; 12 dp at density 1.5 is 18
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
