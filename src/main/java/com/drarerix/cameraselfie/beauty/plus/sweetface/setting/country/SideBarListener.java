/*
 * Jumps the country list to the first row whose index equals the letter picked on the wave side
 * bar.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.support.v7.widget.LinearLayoutManager;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.CountryItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.WaveSideBarView;

class SideBarListener implements WaveSideBarView.OnIndexChangeListener {
    final ChooseCountryActivity activity;

    SideBarListener(ChooseCountryActivity chooseCountryActivity) {
        this.activity = chooseCountryActivity;
    }

    @Override
    public void scrollToLetter(String indexStr) {
        // A linear scan of the filtered rows; offset 0 puts the match at the top, and a letter
        // with no matching row leaves the list where it is.
        for (int i = 0; i < activity.filteredCountries.size(); i++) {
            if (((CountryItem) activity.filteredCountries.get(i)).getIndex().equals(indexStr)) {
                ((LinearLayoutManager) activity.countryList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
