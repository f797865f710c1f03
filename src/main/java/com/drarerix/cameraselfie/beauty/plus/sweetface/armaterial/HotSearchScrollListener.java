package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the results up over the hot words once they are scrolled down.
 */
class HotSearchScrollListener extends RecyclerView.OnScrollListener {
    final ArSearchMaterialFragment fragment;

    HotSearchScrollListener(ArSearchMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.animateTopMargin(0);
        }
    }
}
