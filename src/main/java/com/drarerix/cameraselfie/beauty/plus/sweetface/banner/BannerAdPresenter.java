/*
 * Supplies a home-screen banner entry that picks one ad at random from a list and opens that ad's
 * link on click. The constructor falls back to a single locally built ad when the list is null or
 * empty, so the list is never empty afterwards. getCurrentAd draws a new random ad only while the
 * change flag is set, then clears the flag, so getType, getImageUrl, getAdId and onClick all see
 * the same ad until setShouldPickAd(true) is called. openLink sends deep links straight to the
 * router, checks the network for other links, then opens them in-app or through a VIEW intent
 * depending on the link target.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.BaseOperationAd;
import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.DeepLinkRouter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.meitu.library.util.net.NetworkUtil;

import common.data.holder.AppDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Home页头部广告
 */
public class BannerAdPresenter extends BannerItem {

    /**
     * Ad returned by getCurrentAd; it is null until the first call, and because the flag starts
     * true that first call always fills it.
     */
    private TopBannerAd mCurrentItem;
    private List<TopBannerAd> mTopBannerAds;
    private int mType;
    /**
     * While true, the next getCurrentAd call draws a fresh random ad; it starts true so the first
     * call always picks.
     */
    private boolean mShouldChange = true;

    public BannerAdPresenter(final List<TopBannerAd> ads) {
        // Null and empty lists get the same fallback, which keeps Random.nextInt in getCurrentAd
        // from receiving zero, where it would throw.
        if (ads == null || ads.isEmpty()) {
            List<TopBannerAd> list = new ArrayList<>();

            // 没有广告时使用本地默认图片
            TopBannerAd topBannerAd = new TopBannerAd();
            topBannerAd.pictureB = StoragePaths.getResourceUri(R.drawable.home_banner_sub_default);
            // Display type 6 maps to item type 11 in getType.
            topBannerAd.DataTestB.displayType = 6;
            topBannerAd.adType = 4;
            topBannerAd.setLink("beautyplus://filterCenter");
            list.add(topBannerAd);

            mTopBannerAds = list;
        } else {
            mTopBannerAds = ads;
        }
    }

    @Override
    public int getType() {
        // Maps the current ad's display type to an item type and also stores it in mType: for
        // example 2 gives 8, 4 gives 5, 6 gives 11, and any value outside 2 to 6 gives 9.
        int targetAd = getCurrentAd().DataTestB.displayType;
        if (targetAd == 2) {
            mType = 8;
        } else if (targetAd == 3) {
            mType = 7;
        } else if (targetAd == 4) {
            mType = 5;
        } else if (targetAd == 5) {
            mType = 6;
        } else if (targetAd == 6) {
            mType = 11;
        } else {
            mType = 9;
        }
        return mType;
    }

    /**
     * Passing true only marks the ad for replacement; the new ad is drawn lazily on the next
     * getCurrentAd call.
     */
    public void setShouldPickAd(boolean shouldPickAd) {
        this.mShouldChange = shouldPickAd;
    }

    public String getImageUrl() {
        // The current ad's picture is passed through addImageSizeParam before being returned.
        return addImageSizeParam(getCurrentAd().pictureB);
    }

    public String getAdId() {
        return String.valueOf(getCurrentAd().getId());
    }

    public TopBannerAd getCurrentAd() {
        if (mShouldChange) {
            int size = mTopBannerAds.size();
            // A new Random is created per draw; with three ads the index is 0, 1 or 2, and a
            // repeated pick may land on the same ad.
            int index = new Random().nextInt(size);
            mCurrentItem = mTopBannerAds.get(index);
            mShouldChange = false;
        }
        return mCurrentItem;
    }

    @Override
    public void onClick(Activity a) {
        // Uses the same ad that getType and getImageUrl returned, unless a new pick was requested
        // in between.
        BaseOperationAd item = getCurrentAd();
        openLink(a, item.getLinkTarget(), null, item.getLink(),
                item.getId(), "home_ad4");
    }

    public void openLink(Activity activity, int linkTarget, String title, String url, int id,
                         String from) {
        // Null or empty URLs do nothing.
        if (TextUtils.isEmpty(url)) return;

        // Deep links skip both the network check and the link-target switch.
        if (AppDataHolder.isDeepLink(url)) {
            DeepLinkRouter.open(activity, Uri.parse(url), true);
            return;
        }

        final int errorCode = NetworkUtil.checkNetwork(activity);
        // Any result other than 1 from checkNetwork is treated as an error code and handed to the
        // helper, and nothing is opened.
        if (1 != errorCode) {
            NetworkErrorHelper.showNetworkError(activity, errorCode);
            return;
        }

        Intent intent = new Intent();
        switch (linkTarget) {
            // Target 1 opens the URL in WebActivity with id and source extras; the title extra is
            // added only when non-empty, and onClick always passes null for it.
            case 1:
                intent.setClass(activity, WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", id);
                intent.putExtra("from", from);
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title);
                }

                activity.startActivity(intent);

                break;
            case 2:
            case 3:
                // Targets 2 and 3 both hand the URL to whatever app handles a VIEW intent; if
                // starting it throws, for example when no app can handle it, the error is logged
                // and a toast is shown.
                try {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));

                    activity.startActivity(intent);

                } catch (Exception e) {
                    Debug.c(e);
                    ToastUtil.show(activity, R.string.open_failed, 1);
                }
                break;
            // Other targets do nothing, even though the network check has already passed.
            default:
                break;
        }
    }

}
