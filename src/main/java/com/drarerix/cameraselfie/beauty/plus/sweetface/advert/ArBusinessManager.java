/*
 * The single concrete AR business manager. It keeps the last request time, sync key and cached
 * data text in AdvertPrefs, and picks the request URL from the debug and pre-release flags.
 * loadAll runs the inherited load once for each material number in a list.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.DialogUtil;
import com.meitu.template.feedback.util.FeedbackUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import common.config.prefs.AdvertPrefs;

import java.util.List;

public class ArBusinessManager extends AbstractArBusinessManager {


    private static ArBusinessManager instance;

    private ArBusinessManager(){}

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ArBusinessManager getInstance(){
        if (instance == null) {
            instance = new ArBusinessManager();
        }
        return instance;
    }

    @Override
    void setLastRequestTime(long time) {
       // Stores the seconds value as an int; the base class passes either the current epoch
       // seconds or 0.
       AdvertPrefs.setArLastRequestTime((int) time);
    }

    @Override
    String getSyncKey() {
        return AdvertPrefs.getArSyncKey();
    }

    /**
     * Four cases. Debug and pre-release uses confirm_ar_url_debug_pre; debug alone uses
     * confirm_ar_url_debug; pre-release alone uses confirm_ar_url_pre. Otherwise confirm_ar_url is
     * appended to DialogUtil's server host. Only that last case adds a host prefix.
     */
    @Override
    String getBusinessUrl() {
        String url;
        if(DialogUtil.isDebugMode()) {
            if(FeedbackUtil.isPreRelease()) {
                url = BaseApplication.getApplication().getString(R.string.confirm_ar_url_debug_pre);
            } else {
                url = BaseApplication.getApplication().getString(R.string.confirm_ar_url_debug);
            }
        } else {
            if(FeedbackUtil.isPreRelease()) {
                url = BaseApplication.getApplication().getString(R.string.confirm_ar_url_pre);
            } else {
                url = DialogUtil.getServerHost(BaseApplication.getApplication()) + BaseApplication.getApplication().getString(R.string.confirm_ar_url);
            }
        }
        return url;
    }

    @Override
    int getLastRequestTime() {
        return AdvertPrefs.getArLastRequestTime();
    }

    @Override
    void setSyncKey(String syncKey) {
        AdvertPrefs.setArSyncKey(syncKey);
    }

    @Override
    String readCache(Context context) {
        return AdvertPrefs.getArBusinessData(context);
    }

    @Override
    void writeCache(Context context, String text) {
        AdvertPrefs.setArBusinessData(context, text);
    }

    /**
     * The first load that passes the interval check stores the request time, so later items in the
     * same loop stop there and only try cached pictures. After the response arrives, only the
     * first item's picture is fetched. A null or empty list does nothing.
     */
    public void loadAll(Context context, List<Integer> materials) {
        if (materials == null || materials.isEmpty()) {
            return;
        }
        for (int i = 0; i < materials.size(); i++) {
            load(context, materials.get(i));
        }
    }
}
