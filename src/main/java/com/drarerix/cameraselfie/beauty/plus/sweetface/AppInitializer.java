/*
 * Static start-up entry points that configure the web view component and hand slower work to
 * background tasks through TaskExecutor. initWebView sets the web view's soft id and test mode,
 * then queues AsyncAppInitTask. initSdks queues crash-report setup and, outside the European site,
 * calls onContextReady and builds the ad-slot maps from string and layout resources.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;
import android.content.Context;

import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.core.CommonWebView;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class AppInitializer {

    public static void initWebView(Application application) {
        CommonWebView.setSoftId(104);
        CommonWebView.g(application);
        // Test mode is taken from DialogUtil.isTestEnvironment at the moment of this call.
        CommonWebView.setIsForTest(DialogUtil.isTestEnvironment());
        TaskExecutor.execute(new AsyncAppInitTask("AppInitialTask-initSDKNoWorryGDPR", application));
    }

    public static void onAppReady(Application application) {
    }

    public static void onAppReadyGdpr(Application application, boolean isEuropeSite) {
    }

    public static void onContextReady(Context context, boolean isDebug) {
    }

    /**
     * Returns without queuing anything on the European site, so crash reporting is set up only
     * outside it.
     */
    private static void initCrashReportAsync(Application application, boolean isEuropeSite) {
        if (isEuropeSite) {
            return;
        }
        TaskExecutor.execute(new CrashReportInitTask("initCrashReport", application));
    }

    public static void initSdks(Application application, boolean isEuropeSite) {
        // Only a NullPointerException from this block is caught; any other exception reaches the
        // caller.
        try {
            initCrashReportAsync(application, isEuropeSite);

            // Same site check as in initCrashReportAsync, so on the European site initSdks does no
            // more than that call.
            if (!isEuropeSite) {
                Debug.h("GDPR", "初始化Bugly");
                onContextReady(application, DialogUtil.isTestEnvironment());
                initAdSlots(application, DialogUtil.isTestEnvironment());
                Debug.h("GDPR", "初始化商业化SDK");
            }
        } catch (NullPointerException e) {
            Debug.c(e);
        }

    }

    public static void initForTest(Context context) {
        DialogUtil.isTestEnvironment();
    }

    public static void initAdSlots(Context context, boolean isDebug) {
        // Holds the two app ids, both read from string resources of the given context.
        Map<String, Object> params = new HashMap<>(1);
        params.put("s2s_app_id", context.getString(R.string.s2s_app_id));
        params.put("admob_app_id", context.getString(R.string.admob_app_id));

        // Maps each ad slot id to the layout that shows its ad. The selfie-save slot is used three
        // times with different suffixes so the keys stay distinct: if that slot string were X, the
        // keys would be X, Xbanner and Xpop_window, the last mapped to the video ad layout.
        Map<String, Integer> adSlots = new HashMap<>(5);
        adSlots.put(context.getString(R.string.ad_slot_save_via_selfie), R.layout.new_share_advert);
        adSlots.put(context.getString(R.string.ad_slot_album), R.layout.layout_album_advert);
        adSlots.put(context.getString(R.string.ad_slot_selfiesave), R.layout.save_and_share_advert);
        adSlots.put(context.getString(R.string.ad_slot_selfiesave) + "banner", R.layout.save_and_share_advert);
        adSlots.put(context.getString(R.string.ad_slot_selfiesave) + "pop_window", R.layout.layout_video_ad);

        if (DeviceInfo.isLocationAvailable(context)) {
            DeviceInfo.getLocation(context).getCountry_code();
        }
    }
}
