/*
 * Section-decoration filter that accepts every row: acceptItem returns true for any position, so
 * the decoration registered with it in initViews applies to the whole list.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.support.v7.widget.RecyclerView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.SectionDecoration;

class CountryItemFilter implements SectionDecoration.DecorationFilter {
    final ChooseCountryActivity activity;

    CountryItemFilter(ChooseCountryActivity chooseCountryActivity) {
        this.activity = chooseCountryActivity;
    }

    @Override
    public boolean acceptItem(RecyclerView parent, int position) {
        return true;
    }
}
