/*
 * Background start-up task, queued by AppInitializer.initWebView, that prepares preferences, the
 * native effect libraries, the album listener and the filters in a fixed sequence, then seeds the
 * stored VIP state if none exists. Every step runs inside one try, so a failure in any step skips
 * all the steps after it, the VIP seeding included.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;

import com.drarerix.cameraselfie.beauty.plus.sweetface.album.AlbumPreviewListener;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.PrefsUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;
import com.elrovio.camera.filter.FilterLoader;
import com.meitu.core.JNIConfig;
import com.meitu.core.MTRtEffectConfigJNI;
import com.meitu.library.util.Debug.Debug;
import com.meitu.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.drarerix.came.beautymain.utils.BeautyMainConfig;
import com.drarerix.came.util.task.NamedTask;

import app.common.prefs.BetaTipsPrefs;
import common.data.prefs.BillingPrefs;
import framework.common.prefs.ReviewPrefs;

final class AsyncAppInitTask extends NamedTask {
    final Application application;

    AsyncAppInitTask(String name, Application application) {
        super(name);
        this.application = application;
    }

    @Override
    public void execute() {
        Debug.h("zsy", "AppInitializer onAsyncInit start");
        try {
            // The rate prompt is switched on only when BeautyMainConfig reports enabled; otherwise
            // the stored setting is left as it is.
            boolean isEuropeSite = BeautyMainConfig.getInstance().isEnabled();
            if (isEuropeSite) {
                ReviewPrefs.setRatePromptEnabled(application, true);
            }
            PrefsUtils.initDefaults(application);
            // Beta tips are reset on every run: state back to 0 and the tip disabled.
            BetaTipsPrefs.setTipState(application, 0);
            BetaTipsPrefs.setTipEnabled(application, false);
            ARKernelGlobalInterfaceJNI.setContext(application);
            MTRtEffectConfigJNI.loadLibrary();
            AlbumPreviewListener.init();
            FilterLoader.getInstance().load();
            JNIConfig.instance().ndkInit(application.getApplicationContext(), StoragePaths.getBeautyDir());

            //判断VIP数据不存在初始化
            if (BillingPrefs.getVipState(application) == -1) {
                // A stored -1 means no VIP state yet; it becomes 1 if BillingPrefs reports a
                // subscription and 0 otherwise, so later runs skip this block.
                int isVip = BillingPrefs.isSubscribed() ? 1 : 0;
                BillingPrefs.setVipState(application, isVip);
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as UnsatisfiedLinkError from the native
            // loads, so start-up goes on without these features.
            Debug.d("lier", " ndk error ");
        }
    }
}
