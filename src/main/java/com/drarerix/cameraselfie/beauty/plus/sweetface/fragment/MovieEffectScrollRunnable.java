/*
 * Posted action that smoothly scrolls the fragment's recycler view to the selected position; it is
 * skipped when the fragment has no adapter yet.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

class MovieEffectScrollRunnable implements Runnable {
    final MovieEffectFragment fragment;
    MovieEffectScrollRunnable(MovieEffectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.recyclerView.smoothScrollToPosition(fragment.getSelectedPosition());
        }
    }
}
