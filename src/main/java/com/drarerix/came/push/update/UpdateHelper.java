package com.drarerix.came.push.update;

import android.content.Context;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.push.bean.UpdateBean;

import app.common.prefs.BetaTipsPrefs;
import store.config.prefs.UpdatePrefs;

/**
 * Decides whether the app looks for a new version and which announced version is worth offering.
 */
public final class UpdateHelper {

    private UpdateHelper() {
    }

    /**
     * The push config's update switch turns the check on.
     */
    public static boolean isUpdateCheckEnabled(Context context) {
        return BetaTipsPrefs.isUpdateSwitchEnabled(context);
    }

    /**
     * An update without a link, or one the user chose to ignore, is dropped (null).
     */
    public static UpdateBean checkUpdateBean(UpdateBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getUrl())
                || UpdatePrefs.isUpdateIgnored(BaseApplication.getApplication(), bean.getId())) {
            return null;
        }
        return bean;
    }
}
