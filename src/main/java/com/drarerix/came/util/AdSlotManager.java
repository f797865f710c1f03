/*
 * Keeps one shared instance that records, with two one-shot flags, whether the home slots and the
 * top-right slot have been preloaded. Each preload method builds its parameter maps from string
 * resources only on its first call, then sets its flag even if that building threw. showTopRightAd
 * reads the top-right flag, so it returns true only after preloadTopRightAd has run, and in that
 * case it also hands the top-right unit id to configureWallStyle.
 */
package com.drarerix.came.util;

import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位管理
 */
public class AdSlotManager {

    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance
     * from any thread.
     */
    private volatile static AdSlotManager instance;

    private boolean homeAdLoaded = false;//首页广告位预加载标志
    private boolean topRightAdLoaded = false;//首页右上广告位预加载标志

    private AdSlotManager() {

    }

    public static AdSlotManager getInstance() {
        if (instance == null) {
            synchronized (AdSlotManager.class) {
                if (instance == null) {
                    instance = new AdSlotManager();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载首页广告位
     */
    public void preloadHomeAds() {
        if (!homeAdLoaded) {
            try {
                Map<String, Object> thirdParams = new HashMap<>(4);
                thirdParams.put("layout_type", 3);
                thirdParams.put("unit_id", BaseApplication.getApplication().getString(R.string.mobvista_slot_id_home_third));
                Map<String, Object> bannerParams = new HashMap<>(4);
                bannerParams.put("layout_type", 3);
                bannerParams.put("unit_id", BaseApplication.getApplication().getString(R.string.mobvista_slot_id_home_banner));
            } catch (Exception e) {
                Debug.c(e);
            }

            // Set outside the try, so a failed build still counts as loaded and later calls do
            // nothing.
            homeAdLoaded = true;
        }
    }

    /**
     * 预加载首页右上广告位
     */
    public void preloadTopRightAd() {
        if (!topRightAdLoaded) {
            try {
                Map<String, Object> topRightParams = new HashMap<>(4);
                topRightParams.put("layout_type", 3);
                topRightParams.put("unit_id", BaseApplication.getApplication().getString(R.string.mobvista_slot_id_home_top_right));
            } catch (Exception e) {
                Debug.c(e);
            }

            // Same rule as the home flag: set even after an exception, so the preload is attempted
            // once.
            topRightAdLoaded = true;
        }
    }

    /**
     * 显示首页右上广告
     *
     * @return 右上广告位是否已预加载
     */
    public boolean showTopRightAd() {
        if (topRightAdLoaded) {

            configureWallStyle(BaseApplication.getApplication().getString(R.string.mobvista_slot_id_home_top_right));

            return true;
        } else {
            return false;
        }
    }

    private void configureWallStyle(String unitId) {
        // An empty or null unit id returns early without touching the style parameters.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        try {

            Map<String, Object> skipParams = null;

            skipParams.put("wall_title_background_color", R.color.ad_wall_theme);
            skipParams.put("wall_tab_line_background_id", R.color.ad_wall_theme);

        } catch (Exception e) {
            Debug.c(e);
        }
    }

}
