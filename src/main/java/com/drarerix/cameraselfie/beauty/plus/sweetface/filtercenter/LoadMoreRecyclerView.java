/*
 * A RecyclerView that asks its LoadMoreListener for more data once scrolling stops with the
 * adapter's last position fully visible. A loading flag, mirrored into the adapter's loading-more
 * state, blocks further requests until finishLoadMore clears both. setFilterCenterAdapter must be
 * called before any scroll, since onScrollStateChanged reads the adapter without a null check.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.meitu.library.util.Debug.Debug;

public class LoadMoreRecyclerView extends RecyclerView {

    private boolean loading;
    private LoadMoreListener loadMoreListener;
    private FilterCenterAdapter filterCenterAdapter;


    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public void finishLoadMore() {
        if (filterCenterAdapter != null) {
            filterCenterAdapter.setLoadingMore(false);
        }
        loading = false;
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A reused buffer for a two-span staggered layout, whose two entries getLastVisiblePosition
     * compares.
     */
    private int[] positions = new int[2];

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids take the first branch. Returns the
     * larger of two span positions for a staggered layout, and 0 for other managers or when the
     * lookup throws.
     */
    public int getLastVisiblePosition() {
        int position = 0;
        try {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                position = ((GridLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = ((StaggeredGridLayoutManager) getLayoutManager()).findLastVisibleItemPositions(positions);
                position = Math.max(lastPositions[0], lastPositions[1]);
            }
        } catch (Exception e) {
            Debug.c(e);
        }
        return position;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (loading) return;

        int itemCount = filterCenterAdapter.getItemCount();
        int lastVisiblePosition = getLastVisiblePosition();
        if (state == SCROLL_STATE_IDLE) {
            // With 21 items, a last fully visible position of 20 triggers one load, checked only
            // when scrolling settles to idle.
            if (lastVisiblePosition + 1 == itemCount && loadMoreListener != null) {
                loading = true;
                filterCenterAdapter.setLoadingMore(true);
                loadMoreListener.onLoadMore();
            }
        }
    }

    public void setFilterCenterAdapter(FilterCenterAdapter filterCenterAdapter) {
        this.filterCenterAdapter = filterCenterAdapter;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
