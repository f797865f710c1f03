/*
 * Deferred action that records a filter group and its position in the fragment's shared selection
 * object, then passes that same object to the fragment's selection handler.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.meitu.template.bean.FilterGroup;

class ApplyFilterGroupRunnable implements Runnable {
    final BeautyFilterEffectNewFragment beautyFragment;
    final int index;
    final FilterGroup filterGroup;
    ApplyFilterGroupRunnable(BeautyFilterEffectNewFragment fragment, int index, FilterGroup filterGroup) {
        this.beautyFragment = fragment;
        this.index = index;
        this.filterGroup = filterGroup;
    }
    @Override
    public void run() {
        beautyFragment.filterSelection.setPosition(index);
        beautyFragment.filterSelection.setFilterGroup(filterGroup);
        // The handler is called last so it sees both the new position and the new group.
        beautyFragment.selectionHandler.onSelectionChanged(beautyFragment.filterSelection);
    }
}
