/*
 * Turns a tap on a filter-center banner page into navigation for the ad at that position, reading
 * the ad list from the activity's MaterialManager. ClickGuard drops rapid repeat taps. The link is
 * offered to DeepLinkRouter first, and only when routing returns false does the ad's link target
 * choose between an in-app page and an external ACTION_VIEW intent.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.content.Intent;
import android.net.Uri;

import com.drarerix.came.backend.bean.FilterCenterAd;
import com.drarerix.came.util.LinkOpener;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.OnBannerClickListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;

import java.util.List;

class AdClickListener implements OnBannerClickListener {
    final FilterCenterActivity activity;

    AdClickListener(FilterCenterActivity filterCenterActivity) {
        super();
        this.activity = filterCenterActivity;

    }

    @Override
    public void onBannerClick(int position) {
        if (ClickGuard.isFastClick()) return;
        List<FilterCenterAd> ads = activity.materialManager.getFilterCenterAds();
        // A null ad list ends the click with no navigation.
        if (ads == null) return;
        String link = ads.get(position).getLink();
        if (!DeepLinkRouter.route(activity, Uri.parse(link))) {
            // Link targets other than 1 and 2 leave an unrouted link without any action.
            if (ads.get(position).getLinkTarget() == 1) {  // 内部跳转
                LinkOpener.openInternal(activity, link);
            } else if (ads.get(position).getLinkTarget() == 2) {  //外部跳转
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);
            }
        }
        String adId = "" + ads.get(position).getId();
    }
}
