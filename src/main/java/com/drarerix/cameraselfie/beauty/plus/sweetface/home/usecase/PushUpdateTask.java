/*
 * Fetches the push configuration from the server and applies it. This covers an update notice, the
 * first push item, feature switches kept in preferences, the switch icon, and a talk link and text
 * from the web config. requestUpdate builds the URL and runs a blocking OkHttp call. When the JSON
 * body has a data field, Gson parses it into a PushDataBean, which goes to handleResponse and then
 * applyWebConfig. Results reach the caller through onSuccess, possibly more than once in a run. An
 * exception, an unsuccessful response, a missing body or a missing data field ends in
 * onError(FLAG_ERROR).
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrovio.camera.mvp.download.IconDownloadManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.helper.app.AppInfo;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.meitu.template.feedback.util.FeedbackUtil;
import com.drarerix.came.push.bean.IconSwitchBean;
import com.drarerix.came.push.bean.PushDataBean;
import com.drarerix.came.push.bean.PushInfoGroup;
import com.drarerix.came.push.bean.UpdateBean;
import com.drarerix.came.push.bean.WebConfigBean;
import com.drarerix.came.push.parser.PushConfigParser;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.HeaderUtil;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.common.PenIdParser;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.StickerPrefs;
import store.config.prefs.UpdatePrefs;

import java.io.File;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 处理版本更新，推送消息，网页配置文件的任务
 */

public class PushUpdateTask extends UpdateTaskBase {

    private void handleUpdate(UpdateBean updateBean) {
        Application application = BaseApplication.getApplication();
        // A null bean clears the new-version flag, and on a first launch a non-null bean is
        // ignored entirely. Otherwise the bean is marked shown, and it is delivered only when its
        // update type is 1 and its id has not been ignored.
        if (updateBean == null) {
            BetaTipsPrefs.setHasNewVersion(application, false);
        } else if (!BetaTipsPrefs.isFirstLaunch(application)) {
            markUpdateShown(updateBean);
            if (!UpdatePrefs.isUpdateIgnored(application, updateBean.getId())
                    && updateBean.getUpdatetype() == 1) {
                getCallback().onSuccess(new UpdateResult(updateBean, null));
            }
        }
    }

    private void markUpdateShown(UpdateBean updateBean) {
        Application application = BaseApplication.getApplication();
        // The new-version flag is set only the first time an update id is seen; a repeat of the
        // same id leaves the flag as it is.
        boolean isUpdateShowed = UpdatePrefs.isUpdateShown(application, updateBean.getId());
        if (!isUpdateShowed) {
            BetaTipsPrefs.setHasNewVersion(application, true);
            UpdatePrefs.setUpdateShown(application, updateBean.getId());
        }
    }

    /**
     * The pre-release and test-env flags pick one of four URL resources, each a path on the
     * server host. The beta parameter is appended with &, so each
     * resource must already carry a query string.
     */
    private String buildUrl() {
        String pushUrl;
        Application application = BaseApplication.getApplication();
        // Pre-release is tested first and the test environment second; for example, pre-release in
        // the test environment picks push_url_new_test_pre.
        if (FeedbackUtil.isPreRelease()) {
            if (DialogUtil.isTestEnvironment()) {
                pushUrl = DialogUtil.getServerHost(application) + application.getString(R.string.push_url_new_test_pre);
            } else {
                pushUrl = DialogUtil.getServerHost(application) + application.getString(R.string.push_url_new_pre);
            }
        } else {
            if (DialogUtil.isTestEnvironment()) {
                pushUrl = DialogUtil.getServerHost(application) + application.getString(R.string.push_url_new_test);
            } else {
                pushUrl = DialogUtil.getServerHost(application)
                        + application.getString(R.string.push_url_new);
            }
        }

        if (com.drarerix.came.util.ServerConfig.isBeta()) {
            pushUrl += "&beta=1";
        }
        Debug.b("dev: " + pushUrl);

        return pushUrl;
    }

    @Override
    protected void requestUpdate(UpdateBean updateBean) {
        Headers headers = HeaderUtil.getHeaders();
        Request request = new Request.Builder().url(buildUrl()).headers(headers).build();
        // A new client is built for every request.
        OkHttpClient client = new OkHttpClient();
        Response response = null;
        try {
            // execute() blocks the calling thread until the response arrives, so this must not run
            // on the Android main thread.
            response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                if (response.body() != null) {
                    String data = response.body().string();
                    JSONObject dataObject = new JSONObject(data);
                    // A body without a data field falls through to the onError call below, just as
                    // unsuccessful responses and exceptions do.
                    if (dataObject.has("data")) {
                        data = dataObject.getString("data");
                        Gson gson = new GsonBuilder().create();
                        PushDataBean dataBean = gson.fromJson(data, PushDataBean.class);
                        // Push results are handled before the web config is applied.
                        handleResponse(dataBean, updateBean);
                        applyWebConfig(dataBean.webConfig);
                        // This return is the only path that skips onError; the finally block still
                        // runs.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Debug.c(e);
        } finally {
            // Closing the body releases the connection on both the success path and the error
            // path.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }

        getCallback().onError(FLAG_ERROR);
    }

    private void handleResponse(PushDataBean dataBean, UpdateBean updateBean) {
        Application application = BaseApplication.getApplication();
        // In limited mode neither the update nor the push item is delivered, but the push settings
        // below are still applied.
        if (!BetaTipsPrefs.isLimitedMode()) {
            handleUpdate(updateBean);
            // 处理推送配置
            PushInfoGroup pushInfoBean = PushConfigParser.parsePushInfo(application, dataBean.pushInfo);
            // Only the first push item is delivered, so an update result and a push result can
            // both reach onSuccess in one run.
            if (pushInfoBean != null && pushInfoBean.items != null && pushInfoBean.items.size() > 0) {
                getCallback().onSuccess(new UpdateResult(null, pushInfoBean.items.get(0)));
            }
        }

        applyPushSettings(application, dataBean);
    }

    private void applyPushSettings(Application application, PushDataBean dataBean) {
        if (application == null) {
            return;
        }
        // Without config or switches, every stored switch keeps its earlier value.
        if (dataBean.config == null
                || dataBean.config.switches == null) {
            return;
        }

        // For the update and push switches, a missing switch disables the feature, an invalid one
        // leaves the stored value unchanged, and a valid one copies its enabled value.
        if (dataBean.config.switches.updateSwitch == null) {
            BetaTipsPrefs.setUpdateSwitchEnabled(application, false);
        } else {
            if (PushConfigParser.isSwitchValid(dataBean.config.switches.updateSwitch)) {
                BetaTipsPrefs.setUpdateSwitchEnabled(application, dataBean.config.switches.updateSwitch.enabled);
            }
        }

        if (dataBean.config.switches.pushSwitch == null) {
            BetaTipsPrefs.setPushSwitchEnabled(application, false);
        } else {
            if (PushConfigParser.isSwitchValid(dataBean.config.switches.pushSwitch)) {
                BetaTipsPrefs.setPushSwitchEnabled(application, dataBean.config.switches.pushSwitch.enabled);
            }
        }
        // The sticker switch behaves differently: when it is missing or invalid, the stored value
        // is left untouched.
        if (dataBean.config.switches.stickerSwitch != null) {
            if (PushConfigParser.isSwitchValid(dataBean.config.switches.stickerSwitch)) {
                StickerPrefs.setStickerEnabled(BaseApplication.getApplication(), dataBean.config.switches.stickerSwitch.enabled);
            }
        }
        // The tip flag is written on every pass, and it is false unless a valid tip switch says
        // enabled.
        boolean showSticker = false;
        if (dataBean.config.switches.stickerTipSwitch != null) {
            if (PushConfigParser.isSwitchValid(dataBean.config.switches.stickerTipSwitch)) {
                showSticker = dataBean.config.switches.stickerTipSwitch.enabled;
            }
        }
        StickerPrefs.setStickerTipEnabled(BaseApplication.getApplication(), showSticker);

        // The camera entry and upgrade toast settings are turned off whenever their switch is
        // missing or invalid.
        if (dataBean.config.switches.cameraEntrySwitch != null && PushConfigParser.isSwitchValid(dataBean.config.switches.cameraEntrySwitch)) {
            StickerPrefs.setCameraEntryEnabled(application, dataBean.config.switches.cameraEntrySwitch.enabled);
        } else {
            StickerPrefs.setCameraEntryEnabled(application, false);
        }

        if (dataBean.config.switches.upgradeToastSwitch != null && PushConfigParser.isSwitchValid(dataBean.config.switches.upgradeToastSwitch)) {
            StickerPrefs.setUpgradeToastEnabled(application, dataBean.config.switches.upgradeToastSwitch.enabled);
        } else {
            StickerPrefs.setUpgradeToastEnabled(application, false);
        }

        // A missing or invalid icon switch clears the stored icon, and so does an empty icon url.
        if (dataBean.config.switches.iconSwitch != null && PushConfigParser.isIconValid(dataBean.config.switches.iconSwitch)) {
            if (TextUtils.isEmpty(dataBean.config.switches.iconSwitch.url)) {
                StickerPrefs.setIconSwitch(application, null);
            } else {
                com.bumptech.glide.request.RequestOptions options;
                File file;
                // The type string is parsed as an int with 0 as the fallback. Values 4 and 5 take
                // the two branches below, and any other value changes nothing.
                int pid = PenIdParser.parseInt(dataBean.config.switches.iconSwitch.type, 0);
                if (pid == 4) {
                    // Type 4 fetches the image through the image loader proxy, center-cropped to a
                    // 35 dp square, and stores the switch only if the returned file exists.
                    options = new com.bumptech.glide.request.RequestOptions()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()
                            .override(DisplayUtil.dpToPx(35.0F));
                    file = ImageLoaderProxy.getInstance()
                            .downloadFile(dataBean.config.switches.iconSwitch.url, options);
                    if (file != null && file.exists()) {
                        StickerPrefs.setIconSwitch(application, dataBean.config.switches.iconSwitch);
                    }
                } else if (pid == 5) {
                    //  缓存的素材与新配置不同且未在下载时，清除缓存并下载新的素材
                    IconSwitchBean cachePushInfoBean = StickerPrefs.getIconSwitch(application);
                    // With nothing cached, the download starts without the in-progress check used
                    // in the branch below.
                    if (cachePushInfoBean == null) {
                        IconDownloadManager.getInstance().download(dataBean.config.switches.iconSwitch);
                    } else if ((TextUtils.isEmpty(cachePushInfoBean.url)
                            || !cachePushInfoBean.url.equals(dataBean.config.switches.iconSwitch.url))
                            && !IconDownloadManager.getInstance().isDownloading(dataBean.config.switches.iconSwitch)) {
                        // The stored switch is cleared before the new download and is not set
                        // again in this method. A cached entry with the same non-empty url is left
                        // as it is.
                        StickerPrefs.setIconSwitch(application, null);
                        //  进行下载操作
                        IconDownloadManager.getInstance().download(dataBean.config.switches.iconSwitch);
                    }
                }
            }
        } else {
            StickerPrefs.setIconSwitch(application, null);
        }
    }

    private void applyWebConfig(WebConfigBean webConfig) {
        if (webConfig == null) {
            return;
        }

        Application application = BaseApplication.getApplication();
        // Versions are compared with equals, so any change triggers redistribution, not just an
        // increase. The new version is saved before the data is divided.
        if (!AppPrefs.getWebConfigVersion(application).equals(webConfig.version)) {
            AppPrefs.setWebConfigVersion(application, webConfig.version);
            divideWebData(application, webConfig);
        }
    }

    //  分发网页配置数据
    private void divideWebData(Application application, WebConfigBean webConfig) {
        final WebConfigBean.TalkBean talkData = webConfig.talk;
        // A missing talk section leaves the stored link and text unchanged, even though the new
        // version has already been saved.
        if (talkData == null) {
            return;
        }

        final String appVersion = AppInfo.getVersionName();
        // DialogUtil decides the match from the rule and the min and max bounds. A mismatch sets
        // link and text to empty strings, so earlier entries do not linger.
        boolean matched = DialogUtil.isVersionMatched(
                talkData.versionRule,
                appVersion,
                talkData.minVersion,
                talkData.maxVersion);
        if (matched) {
            AppPrefs.setTalkLink(application, talkData.link);
            AppPrefs.setTalkText(application, talkData.text);
        } else {
            AppPrefs.setTalkLink(application, "");
            AppPrefs.setTalkText(application, "");
        }
    }
}
