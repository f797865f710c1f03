package com.drarerix.came.mypage;

import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;

/**
 * When the puzzle entry has slid aside but the grid already rests at its top again, the entry
 * comes back at once.
 */
class PuzzleEntrySlideListener implements Animation.AnimationListener {

    final MyPageActivityAlbum activity;

    PuzzleEntrySlideListener(MyPageActivityAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RecyclerView grid = activity.binding.rvAlbum;
        if (grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !grid.canScrollVertically(-1)) {
            activity.slideTopBarOut();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
