/*
 * Click handler bound to one adapter position. Tapping a different filter switches to it, tapping
 * the selected filter only updates seek bar visibility, and the list refreshes in both cases.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.view.View;

import com.meitu.template.bean.Filter;

class MovieEffectItemClickListener implements View.OnClickListener {
    final MovieEffectFragment.MovieFilterAdapter adapter;
    final int position;
    MovieEffectItemClickListener(MovieEffectFragment.MovieFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Filter filter = adapter.filterList.get(position);
        // The comparison unboxes the id, so a null filter id would throw here.
        if (filter.getFilterId().intValue() != adapter.fragment.selectedFilterId) {
            adapter.switchFilter(filter, position);
        } else {
            adapter.fragment.updateSeekBarVisibility(filter);
        }
        adapter.notifyDataSetChanged();
    }
}
