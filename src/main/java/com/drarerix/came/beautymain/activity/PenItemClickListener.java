package com.drarerix.came.beautymain.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A tap on a pen of the list makes it the pen drawn with.
 */
class PenItemClickListener implements View.OnClickListener {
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
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        activity.currentIndex = position;
        activity.applyPen(position);
        if (activity.penAdapter != null) {
            activity.penAdapter.notifyDataSetChanged();
        }
    }
}
