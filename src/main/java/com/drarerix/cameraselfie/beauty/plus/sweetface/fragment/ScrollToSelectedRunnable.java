/*
 * Posted action that finds the index of the fragment's selected category id and smoothly scrolls
 * the category recycler view there. It reads the id when it runs, not when it is posted.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.elrovio.camera.filter.FilterGroups;

class ScrollToSelectedRunnable implements Runnable {
    final BeautyFilterEffectNewFragment beautyFragment;
    ScrollToSelectedRunnable(BeautyFilterEffectNewFragment fragment) {
        this.beautyFragment = fragment;
    }
    @Override
    public void run() {
        beautyFragment.binding.categoryRecyclerView.smoothScrollToPosition(FilterGroups.findCategoryIndex(beautyFragment.selectedCategoryId));
    }
}
