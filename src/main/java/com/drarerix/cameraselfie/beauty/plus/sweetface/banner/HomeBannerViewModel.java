/*
 * Runs the home screen's banner carousel data. handleCollection turns a TopBannerCollection into
 * the list of BannerItem cards and posts it to bannerData. replaceFirstAd can later swap the first
 * top card for a newly picked ad. onPageShown starts a load through LoadBannerTask when the list
 * is empty or a refresh was marked. downloadVideo caches a banner's video on disk and posts its id
 * to positionData when done. The banners list is shared by these paths: reset clears it and
 * onCleared detaches collectionObserver.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.banner;

import com.meitu.hwbusinesskit.core.listener.OnAdListener;
import com.drarerix.came.statistics.Analytics;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.meitu.countrylocation.util.SignUtil;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.io.FileUtils;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.backend.bean.TopBannerAd;
import com.drarerix.came.backend.bean.TopBannerCollection;
import com.drarerix.came.materialmanager.DownloadTask;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVm;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCaseScheduler;
import com.drarerix.cameraselfie.beauty.plus.sweetface.domain.task.PrefetchTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase.SnapshotSaveTask;
import com.drarerix.cameraselfie.beauty.plus.sweetface.config.AdEventTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import common.data.holder.AppDataHolder;
import core.common.prefs.BannerRepository;
import common.data.prefs.BillingPrefs;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeBannerViewModel extends BaseVm {

    private final OnAdListener adListener = new OnAdListener() {
    };

    private boolean adPending;
    /**
     * Posted with the banners list object itself, so observers hold the same list that
     * replaceFirstAd later changes in place with set(0, ...).
     */
    public MutableLiveData<List<BannerItem>> bannerData = new MutableLiveData<>();
    /**
     * An empty list makes onPageShown load banners; handleCollection and reset replace the
     * reference rather than clearing it.
     */
    private List<BannerItem> banners = new LinkedList<>();
    /**
     * getItems supplies the recent ad ids passed to adSelector for both filter and pickAd; while
     * this is null, replaceFirstAd changes nothing and filter receives null.
     */
    AdEventTracker< Integer > adIdProvider;
    private BannerAdFilter adSelector = new BannerAdFilter();
    /**
     * Set by markRefreshPending and consumed by onPageShown, so the next showing reloads even when
     * banners is not empty.
     */
    private boolean pendingRefresh = false;
    /**
     * Keyed by video URL; an entry makes downloadVideo return early for that URL until the success
     * listener removes it.
     */
    private Map< String, DownloadTask > videoTasks = new ArrayMap<>();
    /**
     * Receives the id of the banner whose video file just finished downloading.
     */
    private MutableLiveData< Integer > positionData = new MutableLiveData<>();
    /**
     * Passed to PrefetchTask; uploadSnapshot goes on only while this is empty.
     */
    String pageId;
    Observer< TopBannerCollection > collectionObserver;

    public HomeBannerViewModel(@NonNull Application application) {
        super(application);
    }

    private void requestTopBanner() {
        // The load runs through TaskExecutor with a reference to this view model, not on the
        // caller's stack.
        TaskExecutor.execute(new LoadBannerTask(this, "loadTopBanner"));
    }

    // 广告轮播替换当前广告展示
    private void replaceFirstAd() {
        Debug.b("ADFilter", "=======重置首位Ad======");
        boolean sameAd = true;
        // Both the selector and the id source are needed; without either one, the method only logs
        // the same-ad message.
        if (adSelector != null && adIdProvider != null) {
            List< Integer > recentAds = adIdProvider.getItems();
            TopBannerAd ad = adSelector.pickAd(recentAds);
            if (ad != null && banners != null && !banners.isEmpty()) {
                BannerItem item = banners.get(0);
                // Only a picture or video card at index 0 can be swapped; a sponsored or default
                // card in that slot is left alone.
                if (item instanceof PictureBannerItem || item instanceof VideoBannerItem) {
                    TopBannerAd ad1 = null;
                    if (item instanceof PictureBannerItem) {
                        ad1 = ((PictureBannerItem) item).getBannerAd();
                    } else {
                        ad1 = ((VideoBannerItem) item).bannerAd;
                    }
                    // The current first ad must be a top ad with a different id: current 12 and
                    // picked 15 swaps the card, while picked 12 keeps it and logs the same-ad
                    // message.
                    if (ad1 != null && ad1.isTop() && ad.getId() != ad1.getId()) {
                        BannerItem newItem;
                        // Video cards are shown only to users in A/B group A or B; anyone else
                        // gets a picture card even for a video ad.
                        boolean canPlayVideo = AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_A.getCode()) || AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_B.getCode());
                        if ((ad.getIsVideo() == 1 && canPlayVideo)) {
                            newItem = new VideoBannerItem(ad);
                        } else {
                            newItem = new PictureBannerItem(ad);
                            ((PictureBannerItem) newItem).setVideoUrl(String.valueOf(ad.getId()));
                        }
                        // The list is changed in place and then posted again, so observers rebind
                        // with the new first card.
                        banners.set(0, newItem);
                        getBannerData().postValue(banners);
                        sameAd = false;
                    }
                }
            }
        }

        // sameAd stays true on every path that did not reach the swap.
        if (sameAd) {
            Debug.b("ADFilter", "=======相同广告不用替换======");
        } else {
            Debug.b("ADFilter", "=======替换结束======");
        }
    }

    public MutableLiveData< List< BannerItem > > getBannerData() {
        return bannerData;
    }

    public MutableLiveData< Integer > getPositionData() {
        return positionData;
    }

    public void reset() {
        // Observers are not notified here; the fresh empty list only makes the next onPageShown
        // load again.
        banners = new LinkedList<>();
        adPending = false;
    }

    public void requestBanners() {
        PrefetchTask.RequestValues requestValues = new PrefetchTask.RequestValues(pageId);
        // PrefetchTask runs through UseCaseScheduler, and PrefetchCallback receives its result.
        UseCaseScheduler.getInstance().execute(new PrefetchTask(), requestValues, new PrefetchCallback(this));
    }

    public void markRefreshPending() {
        pendingRefresh = true;
    }

    public void onPageShown() {
        // The first showing, and each one after a pause, loads the top banners.
        if (banners.isEmpty() || pendingRefresh) {
            // The flag is cleared before the request, but while banners is still empty any later
            // call requests again anyway.
            pendingRefresh = false;
            requestTopBanner();
        }
    }

    public void onPositionChanged(int currentPosition) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removing the observer from AppDataHolder's collection stops it from calling into this
        // view model after it is cleared.
        if (collectionObserver != null) {
            AppDataHolder.getInstance().getTopBannerCollection().removeObserver(collectionObserver);
        }
    }

    private void downloadVideo(TopBannerAd ad) {
        // A download already running for the same URL is not started twice.
        if (videoTasks.get(ad.getVideo()) != null) {
            return;
        }
        File dir = new File(VideoBannerItem.VIDEO_DIR);
        // The file name is SignUtil.sign of the video URL plus ".mp4", so the same URL always maps
        // to the same file in VIDEO_DIR.
        String dstPath = dir.getPath() + File.separator + SignUtil.sign(ad.getVideo()) + ".mp4";
        // Ids recorded by earlier successful downloads are skipped, so a finished video is not
        // fetched again.
        if (BannerRepository.getDownloadedVideoIds(BaseApplication.getApplication()).contains(ad.getId() + "")) {
            return;
        }
        File file = new File(VideoBannerItem.VIDEO_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A one-element array lets the progress lambda store the start time that the success
        // lambda reads.
        long[] startDownload = new long[1];
        DownloadTask videoDownloadTask = DownloadTask.create(ad.getVideo(), dir.getPath() + File.separator + SignUtil.sign(ad.getVideo()) + ".mp4");
        videoTasks.put(ad.getVideo(), videoDownloadTask);
        videoDownloadTask.setOnSuccessListener((videotask, output) -> {
            Debug.d("HomeBannerVideo-" + ad.getId(), "success");
            // Recording the id here is what makes the check above skip this ad next time.
            BannerRepository.addDownloadedVideoId(BaseApplication.getApplication(), ad.getId() + "");
            Map< String, String > sysInfo = new HashMap<>(4);
            sysInfo.put("banner_id", String.valueOf(ad.getId()));
            sysInfo.put("耗时", String.valueOf(System.currentTimeMillis() - startDownload[0]));
            getPositionData().postValue(ad.getId());
            videoTasks.remove(ad.getVideo());
        });
        // Starts true and flips false at the first progress report with a positive count, so the
        // start time is taken only once.
        AtomicBoolean hasLogDownloadStart = new AtomicBoolean(true);
        videoDownloadTask.setOnProgressListener((videoDownloadTask1, cst, remaining) -> {
            if (cst > 0 && hasLogDownloadStart.get()) {
                hasLogDownloadStart.set(false);
                startDownload[0] = System.currentTimeMillis();
                MainHandler.post(() -> new HashMap<>(8).put("banner_id", String.valueOf(ad.getId())));
            }
            // For example, 512 and 2048 give 0.25, which the "00.00%" pattern formats as "25.00%".
            DecimalFormat numberFormat = new DecimalFormat("00.00%");
            Debug.b("HomeBannerVideo-" + ad.getId() + ":" + numberFormat.format((double) cst / (double) remaining));
        });
        videoDownloadTask.setOnFailureListener((DownloadTask.OnFailureListener) videoDownloadTask12 -> {
            Debug.d("HomeBannerVideo-" + ad.getId(), "failed");
            // The partial file at dstPath is deleted, and the id is not added to the downloaded
            // set.
            FileUtils.deleteFile(dstPath);
        });
        videoDownloadTask.start();
    }

    private boolean hasPictureB(@NonNull TopBannerAd baseOperationAd) {
        // True when pictureB holds at least one character; null and "" both count as missing.
        return !TextUtils.isEmpty(baseOperationAd.pictureB);
    }

    private void removeTypeFourAds(List< TopBannerAd > baseOperationAds) {
        for (int i = 0; i < baseOperationAds.size(); i++) {
            TopBannerAd ts = baseOperationAds.get(i);
            // After a removal, i is decremented so the element that shifted into slot i is
            // checked: types [4, 4, 3] drop both 4s and keep the 3.
            if (ts.adType == 4) {
                baseOperationAds.remove(i);
                i--;
            }
        }
    }

    private void removeSubscribeLinkAds(List< TopBannerAd > baseOperationAds) {
        for (int i = 0; i < baseOperationAds.size(); i++) {
            TopBannerAd ts = baseOperationAds.get(i);
            // Matches links by prefix, so any subscribe deep link with extra path or query is
            // removed too.
            if (!TextUtils.isEmpty(ts.getLink()) && ts.getLink().startsWith("beautyplus://subscribe")) {
                baseOperationAds.remove(i);
                i--;
            }
        }
    }

    private void removeTypeOneTwoSevenAds(List< TopBannerAd > baseOperationAds) {
        for (int i = 0; i < baseOperationAds.size(); i++) {
            TopBannerAd ts = baseOperationAds.get(i);
            // Same in-place removal with index step-back as removeTypeFourAds, here for types 1, 2
            // and 7.
            if (ts.adType == 1 || ts.adType == 2 || ts.adType == 7) {
                baseOperationAds.remove(i);
                i--;
            }
        }
    }

    private String getAdSlotTitle(@AdSlot int slotId) {
        Context ctx = BaseApplication.getApplication();
        if(slotId == AdSlot.TOP_BANNER){
            return ctx.getString(R.string.ad_slot_banner_topbanner);
        }else if(slotId == AdSlot.TOP_BANNER_ALT){
            return ctx.getString(R.string.ad_slot_banner_topbanner2);
        }else if(slotId == AdSlot.HOME_APPWALL){
            return ctx.getString(R.string.ad_slot_home_appwall);
        }else{
            // HOME_APPWALL, SLOT_ONE and any other id all get the app-wall title.
            return ctx.getString(R.string.ad_slot_home_appwall);
        }
    }

    private void addDefaultBanners(List< BannerItem > items) {
        // Card types 1 and 2 are the values reportBannerClick maps to its two default-image
        // labels.
        items.add(new OperationBannerItem(1, false));
        items.add(new OperationBannerItem(2, false));
    }

    /**
     * Returns true when either list is null, the sizes differ, or any position holds a different
     * runtime class: [Picture, Selfie] against [Video, Selfie] gives true.
     */
    private boolean isListTypeChanged(List< BannerItem > oldSlots, List< BannerItem > newSlots) {
        if (oldSlots == null || newSlots == null) {
            return true;
        }
        if (oldSlots.size() != newSlots.size()) {
            return true;
        }
        for (int i = 0; i < oldSlots.size(); i++) {
            BannerItem oldType = oldSlots.get(i);
            BannerItem newType = newSlots.get(i);
            if (oldType.getClass() != newType.getClass()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the list: the top ads of the collection (one top ad drawn by weight), the sponsored
     * slot for users who see ads, then the default cards.
     */
    void handleCollection(TopBannerCollection collection, boolean first) {
        // The ads are copied so that filter changes this copy, never the collection's own list.
        List< TopBannerAd > ads = new LinkedList<>();
        if (collection != null && collection.banners != null) {
            ads.addAll(collection.banners);
        }
        adSelector.filter(ads, adIdProvider == null ? null : adIdProvider.getItems());
        boolean canPlayVideo = AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_A.getCode()) || AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_B.getCode());
        List< BannerItem > items = new LinkedList<>();
        for (TopBannerAd ad : ads) {
            if (ad.getIsVideo() == 1 && canPlayVideo) {
                items.add(new VideoBannerItem(ad));
            } else {
                PictureBannerItem item = new PictureBannerItem(ad);
                item.setVideoUrl(String.valueOf(ad.getId()));
                items.add(item);
            }
        }
        // The order is kept: ads first, then the sponsored card only for non-subscribers, then the
        // two defaults, so two ads give five cards for a non-subscriber and four for a subscriber.
        if (!BillingPrefs.isSubscribed()) {
            items.add(new SelfieBannerItem());
        }
        addDefaultBanners(items);
        banners = items;
        getBannerData().postValue(banners);
    }

    public void uploadSnapshot(View view) {
        if (!TextUtils.isEmpty(pageId)) {
            return;
        }
        Bitmap snapshot;
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out.
        snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(snapshot);
        view.draw(canvas);
        SnapshotSaveTask.SnapshotParam params = new SnapshotSaveTask.SnapshotParam(snapshot);
        // The snapshot goes to SnapshotSaveTask through UseCaseScheduler, and
        // OperationConfigCallback receives the result.
        UseCaseScheduler.getInstance().execute(new SnapshotSaveTask(), params, new OperationConfigCallback(this));
    }

    public void reportBannerClick(boolean isTop, int upstreamBanner, BannerItem bannerItem) {
        // Every field starts as "0" or the no-network label, so any card type not matched below is
        // reported with these values.
        String bannerId = "0";
        String bannerType = "无网络默认图";
        String platform = "0";
        String adId = "0";
        String adSource = "0";
        // A sponsored card is labelled by state: visible, else clickable (relabelled when
        // subscription is enabled), else the no-network default.
        if (bannerItem instanceof SelfieBannerItem) {
            if (((SelfieBannerItem) bannerItem).isVisible()) {
                bannerType = "程序化广告";
            } else if (((SelfieBannerItem) bannerItem).isClickable()) {
                bannerType = "程序化广告默认图";
                if (BillingPrefs.isSubscriptionEnabled()) {
                    bannerType = "订阅默认图";
                }
            } else {
                bannerType = "无网络默认图";
            }
            platform = ((SelfieBannerItem) bannerItem).isVisible() ? ((SelfieBannerItem) bannerItem).getTitle() : "0";
            adSource = ((SelfieBannerItem) bannerItem).isVisible() ? ((SelfieBannerItem) bannerItem).getUrl() : "0";
            adId = ((SelfieBannerItem) bannerItem).isVisible() ? ((SelfieBannerItem) bannerItem).getSubtitle() : "0";
        } else if (bannerItem instanceof PictureBannerItem) {
            // getVideoUrl returns the ad id string that handleCollection and replaceFirstAd
            // stored, not a media URL.
            bannerId = ((PictureBannerItem) bannerItem).getVideoUrl();
            logAdEvent(isTop, bannerId);
            bannerType = "运营素材";
        } else if (bannerItem instanceof BannerAdPresenter) {
            bannerType = "内购";
            bannerId = ((BannerAdPresenter) bannerItem).getAdId();
        } else {
            if(bannerItem instanceof VideoBannerItem){
                bannerType = "运营素材";
                bannerId = String.valueOf(((VideoBannerItem) bannerItem).bannerAd.getId());
            }else if (bannerItem instanceof OperationBannerItem) {
                int tag = ((OperationBannerItem) bannerItem).getCardType();
                if (tag == 1) {
                    bannerType = "默认图1";
                } else if (tag == 2) {
                    bannerType = "默认图2";
                }
            }
        }
        Map< String, String > sysInfo = new HashMap<>(5);
        // The addition is evaluated before the string join, so position 0 is reported as "1".
        sysInfo.put("topbanner位置", upstreamBanner + 1 + "");
        // media_type is set only for video cards, based on whether the video is currently playing.
        if(bannerItem instanceof VideoBannerItem){
            if(((VideoBannerItem) bannerItem).playing){
                sysInfo.put("media_type", "视频");
            }else{
                sysInfo.put("media_type", "图片");
            }
        }
        sysInfo.put("type", bannerType);
        sysInfo.put("运营素材banner_id", bannerId);
        sysInfo.put("广告platform", (platform));
        sysInfo.put("广告ID", (adId));
        sysInfo.put("广告source", (adSource));
    }


    /**
     * Hands the operation ad manager's events to this banner; it keeps the listener's defaults.
     */
    OnAdListener getAdListener() {
        return adListener;
    }

    public void logAdEvent(boolean isTopBanner, String adId) {
        Bundle param = new Bundle();
        param.putString("ID", String.valueOf(adId));
        param.putString("platform", "mt");
        // Sends ad_click with the id under the key "ID".
        Analytics.logEvent("ad_click", "ID", String.valueOf(adId));
    }

    /**
     * The slot ids are plain int constants on an annotation type; getAdSlotTitle switches on them.
     */
    public @interface AdSlot {
        int TOP_BANNER_ALT = 0;
        int SLOT_ONE = 1;
        int TOP_BANNER = 2;
        int HOME_APPWALL = 3;
    }
}
