package com.drarerix.came.mypage;

import android.view.View;

/**
 * A tap on the puzzle guide's mask closes the guide.
 */
class GuideClickListener implements View.OnClickListener {

    final MyPageActivityAlbum activity;

    GuideClickListener(MyPageActivityAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.tvMask.setVisibility(View.GONE);
        activity.binding.puzzleTip.setVisibility(View.GONE);
    }
}
