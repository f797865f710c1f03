/*
 * Scrolls the fragment's filter list to its selected entry, passing true to scrollToSelected. The
 * binding must exist when it runs.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

class FilterScrollRunnable implements Runnable {
    final BeautyFilterEffectNewFragment fragment;

    FilterScrollRunnable(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.filterListView.scrollToSelected(true);
    }
}
