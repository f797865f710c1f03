/*
 * Taps are ignored while a mode switch runs or before the pen list exists. Otherwise the tapped
 * position becomes the current index and is also stored in the index of the current mode (live,
 * fantasy or brush), so each mode remembers its own pen. The adapter's item id and selection
 * follow, and applyPen is called with the position.
 */
package com.drarerix.came.beautymain.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A tap on a pen of the list makes it the pen drawn with, and the pen kept for its mode.
 */
class PenItemClickListener implements View.OnClickListener {
    private static final int MODE_LIVE = 0;
    private static final int MODE_FANTASY = 1;
    private static final int MODE_BRUSH = 2;

    final MagicActivity activity;

    PenItemClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.modeSwitching || activity.penRecycler == null) {
            return;
        }
        int position = activity.penRecycler.getChildAdapterPosition(v);
        // getChildAdapterPosition returns NO_POSITION (-1) when the view has no adapter position,
        // for example while it is being removed; using it would index the adapter at -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        activity.currentIndex = position;
        // Any mode value other than these three updates only the shared current index.
        switch (activity.currentMode) {
            case MODE_LIVE:
                activity.liveIndex = position;
                break;
            case MODE_FANTASY:
                activity.fantasyIndex = position;
                break;
            case MODE_BRUSH:
                activity.brushIndex = position;
                break;
            default:
                break;
        }
        // Without an adapter the pen id and the selection stay as they were, but applyPen still
        // runs.
        if (activity.penAdapter != null) {
            activity.currentPenId = activity.penAdapter.getItem(position).getId();
            activity.penAdapter.setSelectedIndex(position);
        }
        activity.applyPen(position);
    }
}
