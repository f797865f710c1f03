/*
 * Supplies home-screen banner adverts to the use-case callback, but only when the network is
 * available. It first asks the advert service for an advert that has a non-empty image path. It
 * then reads the cached advert JSON from the banner repository and takes the first entry of that
 * list. Each advert found becomes a Feature, is logged as an ad view and is delivered through
 * onSuccess, so one run may call the callback zero, one or two times.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.cameraselfie.beauty.plus.sweetface.AdvertService;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.HomeAdvert;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.HomeAdvertProvider;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.Feature;

import core.common.prefs.BannerRepository;

import java.util.List;

/**
 * 首页的banner内容
 */

public class HomeAdvertTask extends UseCase<HomeAdvertTask.HomeAdvertParam, HomeAdvertTask.HomeAdvertResult> {

    /**
     * Handed to the advert provider's getAdvert as its count argument.
     */
    private static final int MAX_ADVERT_COUNT = 1;

    private HomeAdvert loadCachedAdvert() {
        String advertString = BannerRepository.getHomeAdvertJson(BaseApplication.getApplication());
        Gson gson = new Gson();
        java.lang.reflect.Type type = new HomeAdvertListType(this) .getType();
        // A null or empty cached string makes Gson return null, which the next check treats like
        // an empty list.
        List<HomeAdvert> advertList = gson.fromJson(advertString, type);
        if (advertList == null || advertList.size() == 0) {
            return null;
        }
        return advertList.get(0);
    }

    @Override
    protected void executeUseCase(HomeAdvertParam requestValues) {
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
            return;
        }

        // The live advert is delivered before the cached one, so the callback sees it first.
        HomeAdvert advert = getAdvert(MAX_ADVERT_COUNT);
        if (advert != null) {
            showAdvert(advert);
        }

        //  加载广告数据
        HomeAdvert cachedAdvert = loadCachedAdvert();
        if (cachedAdvert != null) {
            showAdvert(cachedAdvert);
        }
    }

    private void showAdvert(HomeAdvert homeAdvert) {
        final Feature advertFeature = new Feature();
        advertFeature.setUrl(homeAdvert.getImgPath());
        // Only the image path and the isComl value are copied into the Feature that the caller
        // receives.
        advertFeature.setIsComl(homeAdvert.getIsComl());
        // 广告展示量统计
        Analytics.logEvent("ad_show", "广告ID展示量", homeAdvert.getId() + "");
        getCallback().onSuccess(new HomeAdvertResult(advertFeature));
    }

    private HomeAdvert getAdvert(int maxCount) {
        HomeAdvertProvider advertService = (HomeAdvertProvider) AdvertService.getInstance();
        HomeAdvert homeAdvert = advertService.getAdvert(maxCount);
        // Adverts without an image path are dropped, since the Feature is built from that path.
        if (homeAdvert != null && !TextUtils.isEmpty(homeAdvert.getImgPath())) {
            return homeAdvert;
        }
        return null;
    }

    public static class HomeAdvertParam implements UseCase.RequestValues {

    }

    public static class HomeAdvertResult implements UseCase.ResponseValues {
        private Feature feature;

        /*package*/ HomeAdvertResult(Feature feature) {
            this.feature = feature;
        }

        public Feature getFeature() {
            return feature;
        }
    }

}
