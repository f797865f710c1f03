/*
 * Grows the top bar's shadow as the list scrolls. The scroll offset divided by top_bar_height
 * gives a ratio capped at 1, which scales a 2 dp shadow, so the shadow reaches full size once the
 * list has moved one bar height.
 */
package com.drarerix.came.beautymain.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meitu.library.utils.res.ResourcesUtils;
import com.drarerix.came.widget.CompatShadowToolBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

class ToolbarShadowScrollListener extends RecyclerView.OnScrollListener {

    final BeautyHelpActivity activity;

    private int scrollOffset = 0;

    ToolbarShadowScrollListener(BeautyHelpActivity activity) {
        this.activity = activity;
    }

    /**
     * With a LinearLayoutManager, every row is assumed to be as tall as the first visible one. For
     * example, position 3 with 200 px rows and top -50 gives 3*200 - (-50) = 650. Otherwise the
     * summed dy is returned.
     */
    private int getScrollOffset(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View v = layoutManager.findViewByPosition(firstVisiblePosition);
                if (v != null) {
                    return firstVisiblePosition * v.getHeight() - v.getTop();
                }

            }
        }
        return scrollOffset;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is summed on every call, so the fallback offset stays current even while the
        // layout-manager estimate is in use.
        scrollOffset += dy;
        float rate = getScrollOffset(recyclerView) / ResourcesUtils.getDimension(R.dimen.top_bar_height);
        if (rate > 1) {
            rate = 1;
        }
        CompatShadowToolBar topbar = activity.findViewById(R.id.topbar);
        topbar.setShadowHeight(rate * com.meitu.library.util.display.DisplayUtil.dpToPx(2f));
    }
}
