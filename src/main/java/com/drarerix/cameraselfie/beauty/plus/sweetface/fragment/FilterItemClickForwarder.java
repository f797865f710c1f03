/*
 * Passes select and apply actions from the filter list adapter to the fragment's filter
 * controller. Actions are dropped while no controller is set.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.meitu.template.bean.Filter;

import app.common.ui.adapter.FilterListAdapter;

class FilterItemClickForwarder implements FilterListAdapter.OnFilterActionListener {
    final BeautyFilterEffectNewFragment fragment;

    FilterItemClickForwarder(BeautyFilterEffectNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // The controller is read on every call, so a controller assigned after this forwarder was
        // created still receives later clicks.
        if (fragment.filterController != null) {
            fragment.filterController.selectFilter(filter);
        }

    }

    @Override
    public void onFilterApplied(Filter filter) {
        if (fragment.filterController != null) {
            fragment.filterController.applyFilter(filter);
        }

    }
}
