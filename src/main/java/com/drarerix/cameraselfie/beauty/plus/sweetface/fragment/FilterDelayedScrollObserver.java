/*
 * Each change of an observed Boolean schedules a scroll of the fragment's filter list to its
 * selected item 300 ms later. The value itself is ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class FilterDelayedScrollObserver implements Observer<Boolean> {
    final BeautyFilterEffectNewFragment fragment;

    FilterDelayedScrollObserver(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        // The runnable reads the fragment back through this observer's field when it runs, not at
        // posting time.
        fragment.binding.filterListView.postDelayed(new DelayedScrollRunnable(this), 300);
    }
}
