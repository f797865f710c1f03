/*
 * Turns filter-list callbacks into state on a BeautyEffectFragment. An update copies the chosen
 * filter's group number and filter id into the fragment and forwards the filter to the fragment's
 * listener. A range change stores its two bounds in the same fields and signals a selection
 * change. A reset opens the filter center screen. Preview, progress and index events are ignored.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import com.meitu.template.bean.Filter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner.FilterUiCallback;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.FilterCenterActivity;

class BeautyEffectFragmentListener implements FilterUiCallback {
    final BeautyEffectFragment fragment;

    BeautyEffectFragmentListener(BeautyEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterPreview(Filter filter) {
        // do nothing
    }

    @Override
    public void onFilterUpdate(int groupNumber, Filter filter, int filterNumber, boolean isCollection) {
        Filter showFilter = filter;
        if (showFilter != null) {
            fragment.groupNumber = showFilter.getGroupNumber();
            fragment.filterId = showFilter.getFilterId();
            if (fragment.listener != null) {
                // The second argument is true unless the fragment flagged this selection as made
                // by code. The flag is cleared after every update, including one with a null
                // filter, so it covers exactly one call.
                fragment.listener.onFilterSelected(showFilter, !fragment.selectedByCode);
            }
        }
        fragment.selectedByCode = false;
    }

    @Override
    public void onProgressUpdate(int groupNumber, int filterNumber) {
        // do nothing
    }

    @Override
    public void onIndexSelected(int index) {
        // do nothing
    }

    @Override
    public void onRangeChanged(int min, int max) {
        fragment.selectionChanged = true;
        // min and max go into the group number and filter id fields as they are, with no
        // conversion.
        fragment.groupNumber = min;
        fragment.filterId = max;
        if (fragment.listener != null) {
            fragment.listener.onSelectionChanged();
        }
    }

    @Override
    public void onReset() {
        // With no arguments the source value is 2. With arguments but no EXTRA_FROM key,
        // Bundle.getInt returns 0.
        int from = fragment.getArguments() == null ? 2 : fragment.getArguments().getInt("EXTRA_FROM");
        FilterCenterActivity.start(fragment.mActivity, from);
    }
}
