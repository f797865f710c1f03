/*
 * Runnable that holds a chosen filter group and its list position, and when run wraps both in one
 * IndexedValue and hands it to the fragment's filterGroupCallback.
 */
package com.drarerix.came.beautymain.fragment;

import com.meitu.template.bean.FilterGroup;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.IndexedValue;

/**
 * 把选中的滤镜组及其位置交给 fragment 处理
 */
class FilterGroupApplyTask implements Runnable {
    final BeautyFilterEffectsFragment fragment;
    final FilterGroup filterGroup;
    final int position;

    FilterGroupApplyTask(BeautyFilterEffectsFragment fragment, FilterGroup group, int position) {
        this.fragment = fragment;
        filterGroup = group;
        this.position = position;
    }

    @Override
    public void run() {
        // The callback is read from the fragment when the task runs, not when it is built.
        fragment.filterGroupCallback.onResult(new IndexedValue<FilterGroup>(filterGroup, position));
    }
}
