/*
 * Filters the country list as the user types by rebuilding filteredCountries from allCountries
 * after each edit and then rebinding the adapter.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.text.Editable;
import android.text.TextWatcher;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.CountryItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.PinyinUtil;

class SearchTextWatcher implements TextWatcher {
    final ChooseCountryActivity activity;

    SearchTextWatcher(ChooseCountryActivity chooseCountryActivity) {
        this.activity = chooseCountryActivity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        activity.filteredCountries.clear();
        for (CountryItem countryItem : activity.allCountries) {
            // Matching is a case-sensitive substring test on the name or its pinyin form; an empty
            // query matches every country, since contains of an empty string is true.
            if (PinyinUtil.toPinyin(countryItem.getName()).contains(s.toString()) || countryItem.getName().contains(s.toString())) {
                activity.filteredCountries.add(countryItem);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
