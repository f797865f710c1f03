/*
 * Handles a tap on a country row: it takes the row's country as the new selection, saves it
 * through the region and device-info helpers, flags that the country changed, and rebinds the list
 * so the check mark moves.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country;

import android.view.View;

import com.meitu.countrylocation.Localizer;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github.CountryItem;

import app.common.prefs.BetaTipsPrefs;
import app.core.region.RegionSettings;

class CountryItemClickListener implements View.OnClickListener {
    final ChooseCountryActivity.CountryAdapter.CountryViewHolder holder;
    final ChooseCountryActivity.CountryAdapter adapter;
    final ChooseCountryActivity activity;

    CountryItemClickListener(ChooseCountryActivity.CountryAdapter.CountryViewHolder countryViewHolder, ChooseCountryActivity.CountryAdapter countryAdapter, ChooseCountryActivity chooseCountryActivity) {
        this.holder = countryViewHolder;
        this.adapter = countryAdapter;
        this.activity = chooseCountryActivity;
    }

    public void onClick(View v) {
        // getAdapterPosition can be -1 while the list is being laid out, and the list may have
        // been filtered since binding, so the position is checked against the current filtered
        // list.
        if (activity.filteredCountries != null && !activity.filteredCountries.isEmpty() && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < activity.filteredCountries.size()) {
            // Writing the activity's field is what onBindViewHolder compares against for the check
            // mark.
            activity.currentLocation = ((CountryItem) activity.filteredCountries.get(holder.getAdapterPosition())).getLocation();
            if (activity.currentLocation != null) {
                activity.currentLocation.getCountry_code();
                RegionSettings.setCountryCode(activity, activity.currentLocation.getCountry_code());
                DeviceInfo.saveLocation(activity, activity.currentLocation);
                DeviceInfo.updateLocalizer(activity, Localizer.Type.TIMEZONE);
                BetaTipsPrefs.setCountryChanged(activity, true);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
