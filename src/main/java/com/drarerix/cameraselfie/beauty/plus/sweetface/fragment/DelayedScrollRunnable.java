/*
 * Scrolls the filter list to its selected item when run. It is queued with a delay by a
 * FilterDelayedScrollObserver.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

class  DelayedScrollRunnable implements Runnable {
    final FilterDelayedScrollObserver fragment;

    DelayedScrollRunnable(FilterDelayedScrollObserver fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view is reached through the observer's fragment, so that fragment's binding must
        // still exist when the delayed run fires.
        fragment.fragment.binding.filterListView.scrollToSelected(true);
    }
}
