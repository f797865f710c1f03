/*
 * Sets up two monitoring libraries for the application, choosing settings by whether DialogUtil
 * reports a test environment. init only starts Hubble; initApm is separate and has to be called on
 * its own. Each method returns at once on a null application.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Application;

import com.meitu.hubble.Hubble;
import com.meitu.hubble.HubbleConfig;
import com.meitu.library.optimus.apm.Apm;
import com.meitu.library.optimus.apm.ApmConfig;
import com.drarerix.came.util.ChannelHelper;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountModel;

/**
 * 监测辅助类
 */

public class MonitorInitializer {

    public static void init(Application application) {
        if (application == null) {
            return;
        }
        initHubble(application);
    }

    public static void initApm(Application application) {
        if (application == null) {
            return;
        }
        String appKey;
        String password;
        String publicKey;
        // Test environments read the "pre" key, password and public key resources, all others the
        // production set, so the three values always come from one set.
        if (DialogUtil.isTestEnvironment()) {
            appKey = application.getString(R.string.apm_pre_app_key);
            password = application.getString(R.string.apm_pre_psw);
            publicKey = application.getString(R.string.apm_pre_publickey);
        } else {
            appKey = application.getString(R.string.apm_app_key);
            password = application.getString(R.string.apm_psw);
            publicKey = application.getString(R.string.apm_publickey);
        }
        ApmConfig config = new ApmConfig(appKey, password, publicKey);
        config.b(1);
        new Apm.Builder(application).a(config).a();
    }


    public static void initHubble(Application application) {
        if (application == null) {
            return;
        }

        // Both flags come from the same test-environment check, so they are always equal.
        boolean isDebug = DialogUtil.isTestEnvironment();
        boolean isAllowNetworkAccess = DialogUtil.isTestEnvironment();
        String channel = ChannelHelper.getChannelId(application);
        // A missing user id becomes the empty string, so the config never receives null.
        String userId =  AccountModel.getInstance().getUserId() == null ? "" : AccountModel.getInstance().getUserId();
        // True in debug mode or a test environment; false only when both checks fail.
        boolean shouldCatch = DialogUtil.isDebugMode() || DialogUtil.isTestEnvironment();
        Hubble.a(application,
                new HubbleConfig("your_app_id",isDebug,isAllowNetworkAccess)
                .a(60000L)
                .e(false)
                .g(false)
                .f(shouldCatch)
                .c(userId)  // 设置用户ID
                .c(false)
                .a(true)
                .a(channel)
        );
    }
}
