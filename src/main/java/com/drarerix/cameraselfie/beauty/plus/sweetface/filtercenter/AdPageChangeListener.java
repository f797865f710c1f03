/*
 * Page-change listener for the filter-center banner. It keeps the activity and the ad list it was
 * built from, and only page selection does any work, reading the ad behind the selected page.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.support.v4.view.ViewPager;

import com.drarerix.came.backend.bean.FilterCenterAd;

import java.util.HashMap;
import java.util.List;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final FilterCenterActivity activity;
    final List ads;

    AdPageChangeListener(FilterCenterActivity filterCenterActivity, List list) {
        super();
        this.activity = filterCenterActivity;
        this.ads = list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position > ads.size()) {
            return;
        }
        // Page 0 is skipped, and page n reads ads.get(n - 1), so selecting page 3 reads the ad at
        // index 2.
        if (position != 0) {
            new HashMap<String, String>(4).put("ad_id", "" + ((FilterCenterAd) ads.get(position - 1)).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
