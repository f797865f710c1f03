package com.drarerix.came.mypage;

import android.support.v7.widget.RecyclerView;

/**
 * While the grid is dragged the puzzle entry slides aside; it comes back once the grid rests at
 * its top.
 */
class AlbumScrollListener extends RecyclerView.OnScrollListener {

    final MyPageActivityAlbum activity;

    AlbumScrollListener(MyPageActivityAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.slideTopBarIn();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
            activity.slideTopBarOut();
        }
    }
}
