/*
 * Click handler for category list items. It maps the clicked view's tag to a category and, when
 * that category differs from the current one, updates the fragment's selected id, the filter list,
 * the saved preference, the category list highlight and the scroll position.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.view.View;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterCategory;

import framework.common.prefs.EnvPrefs;

class FilterCategoryClickListener implements View.OnClickListener {
    final BeautyFilterEffectNewFragment.CategoryAdapter adapter;
    final BeautyFilterEffectNewFragment beautyFragment;
    FilterCategoryClickListener(BeautyFilterEffectNewFragment.CategoryAdapter adapter, BeautyFilterEffectNewFragment fragment) {
        this.adapter = adapter;
        this.beautyFragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // The view tag must hold an Integer index into the fragment's category list; a view with
        // no tag throws here.
        int tag = ((Integer) view.getTag()).intValue();
        FilterCategory filter = adapter.beautyFragment.categoryList.get(tag);
        // Clicking the category that is already selected does nothing, so there is no repeated
        // preference write, refresh or analytics event.
        if (filter != null && filter.getId() != adapter.beautyFragment.selectedCategoryId) {
            adapter.beautyFragment.selectedCategoryId = filter.getId();
            adapter.beautyFragment.filterAdapter.selectCategory(adapter.beautyFragment.selectedCategoryId);
            EnvPrefs.setSelectedFilterCategory(adapter.beautyFragment.mActivity, adapter.beautyFragment.selectedCategoryId);
            adapter.beautyFragment.categoryAdapter.notifyDataSetChanged();
            adapter.beautyFragment.binding.categoryRecyclerView.smoothScrollToPosition(tag);
            Analytics.logEvent("filter_cat_click", "source", "\u62cd\u540e");
        }
    }
}
