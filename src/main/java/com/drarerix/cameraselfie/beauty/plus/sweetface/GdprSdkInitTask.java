/*
 * Background task that initialises push and account services according to whether the user is in
 * the European region, then starts MonitorHelper if it is not already running. Push setup is
 * skipped in Europe, while the account service is initialised in both regions with the region flag
 * passed in.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Application;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;
import com.drarerix.came.widget.MonitorHelper;

import common.data.sdk.AccountSdk;
import common.data.sdk.PushSdkHelper;

final class GdprSdkInitTask extends NamedTask {
    final boolean isEuropeRegion;

    final Application application;

    GdprSdkInitTask(String name, boolean bInEuropeRegion, Application application) {
        super(name);
        isEuropeRegion = bInEuropeRegion;
        this.application = application;
    }

    @Override
    public void execute() {
        // 在欧洲地区，不调用下面初始化
        if (!isEuropeRegion) {
            PushSdkHelper.prepare(application);
            Debug.h("GDPR", "初始化推送SDK。");
            Debug.h("GDPR", "初始化Firebase。");
        }

        // Runs in both regions; the account service itself receives the region flag.
        AccountSdk.init(application, isEuropeRegion);
        Debug.h("GDPR", "初始化大帐号SDK-----欧洲地区：" + isEuropeRegion);
        // Guarded by isStarted so that running this task again does not start the monitor a second
        // time.
        if (!MonitorHelper.isStarted()) {
            MonitorHelper.start();
        }
    }
}
