package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.support.v7.widget.RecyclerView;

/**
 * Tracks whether the results are scrolling, and closes the keyboard when the user drags them.
 */
class ResultScrollListener extends RecyclerView.OnScrollListener {
    final ArSearchMaterialFragment fragment;

    ResultScrollListener(ArSearchMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.listScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.clearSearchFocus();
        }
    }
}
