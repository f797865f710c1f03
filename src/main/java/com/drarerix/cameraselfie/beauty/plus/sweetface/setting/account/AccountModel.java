/*
 * Keeps the signed-in user's profile as a process-wide singleton, holding the server's AccountData
 * and a derived AccountInfo in memory and mirroring the raw JSON in AccountPrefs. loadAccount
 * fills the AccountInfo from memory, then from the prefs cache, then from the account SDK's stored
 * login info. The getters call it lazily when accountData is null. Profile edits go through
 * updateAccountInfo, which either saves locally in local mode or uploads to the server on
 * TaskExecutor tasks; those tasks write straight back into accountData and cachedInfo.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.account.prefs.AccountPrefs;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.account.bean.AccountSdkLoginConnectBean;
import com.meitu.library.account.event.AccountEvent;
import com.meitu.library.account.event.AccountSdkActivityFinishEvent;
import com.meitu.library.account.open.MTAccount;
import com.meitu.library.account.util.AccountSdkLoginUtil;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.ApiClient;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.FileUploader;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.ServerConfig;
import com.drarerix.came.util.StringHelper;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountContract.Model;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.SuggestedInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountModel implements Model {
    private static final String TAG = "AccountModel";
    public static final String AGREE_SCORE_TERMS_KEY = "has_agree_score_terms_of_service";
    private static final int DEFAULT_FLAG = 1;
    public static final String ACTION_PATH = "users/action";

    /**
     * Source codes passed to LoadCallback.onLoaded to say where the AccountInfo came from.
     * SOURCE_NONE has the same value, -1, as the default used in loadAccount.
     */
    public static final int SOURCE_MEMORY = 0;
    public static final int SOURCE_DATA = 1;
    public static final int SOURCE_LOCAL_CACHE = 2;
    public static final int SOURCE_PLATFORM = 3;
    public static final int SOURCE_NONE = -1;

    /**
     * Created eagerly at class load, so the EventBus registration in the constructor happens once
     * for the process.
     */
    private static AccountModel INSTANCE = new AccountModel();

    /**
     * Raw server account data. The tasks in this package read and replace it directly.
     */
    AccountData accountData;
    /**
     * AccountInfo derived from accountData, the prefs cache or the platform login info. Null means
     * loadAccount must rebuild it.
     */
    AccountInfo cachedInfo;

    private AccountModel() {
        EventBus.getDefault().register(this);
    }

    public static AccountModel getInstance() {
        return INSTANCE;
    }

    /**
     * Builds an AccountInfo from the account SDK's cached login-connect data for the current
     * client id, not from accountData. It returns null when that login is not valid or when
     * user_ex parses to null. When the user has external platforms and suggested_info_ex parses,
     * the suggested info is used; otherwise the user itself is used.
     */
    private static AccountInfo buildPlatformInfo() {
        AccountInfo accountInfo = null;
        AccountSdkLoginConnectBean cache =
                AccountSdkLoginUtil.getLoginConnectBean(
                        MTAccount.getClientId());
        boolean hasRegister = AccountSdkLoginUtil.isLoginValid(cache);
        if (hasRegister) {
            String userEx = cache.getUser_ex();
            User user = GsonHelper.getGson().fromJson(userEx, User.class);
            if (user != null) {
                if (user.external_platforms != null && user
                        .external_platforms.size() != 0) {
                    String suggestedEx = cache.getSuggested_info_ex();
                    SuggestedInfo suggestedInfo = GsonHelper.getGson().fromJson(suggestedEx,
                            SuggestedInfo.class);
                    if (suggestedInfo != null) {
                        if (!TextUtils.isEmpty(suggestedInfo.getAvatar()) && suggestedInfo
                                .getAvatar().startsWith("http://lookaside")) {
                            suggestedInfo.setAvatar(NetworkErrorHelper.toHttps(suggestedInfo
                                    .getAvatar()));
                        }
                        Debug.b(TAG, "suggestedInfo:" + suggestedEx);
                        accountInfo = new AccountInfo(suggestedInfo);
                    }
                }

                if (accountInfo == null) {
                    accountInfo = new AccountInfo(user);
                }
            }
        }
        return accountInfo;
    }

    /**
     * Unlike clearCache, this also wipes the persisted prefs copy, so a later loadAccount cannot
     * refill from the local cache.
     */
    public void clearAccount() {
        cachedInfo = null;
        accountData = null;
        AccountPrefs.clear(BaseApplication.getApplication());
    }

    /**
     * Loads lazily, but can still return null when logged out or when no prefs cache exists,
     * because loadAccount only sets accountData from the prefs JSON.
     */
    public AccountData getAccountData() {
        if (accountData == null) {
            loadAccount(null, false);
        }
        return accountData;
    }

    public String getUserId() {
        if (accountData == null) {
            loadAccount(null, false);
        }
        // Returns an empty string rather than null when there is no user.
        return accountData != null && accountData.getUser() != null ? accountData.getUser().getId
                () : "";
    }


    /**
     * True when the device country code is US, ignoring case, or else when the already loaded
     * user's phone country code is 1. It never triggers a load.
     */
    public boolean isUsRegion() {
        boolean isUs = "US".equalsIgnoreCase(DeviceInfo.getCountryCode(BaseApplication.getApplication()));
        if (!isUs) {
            isUs = accountData != null && accountData.getUser() != null && accountData.getUser()
                    .phone_cc == 1;
        }
        return isUs;
    }


    public void logout() {
        MTAccount.logout();
        clearAccount();
    }

    private void preloadAvatar(String path) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        ImageLoaderProxy.getInstance().preloadImage(path, options);
    }


    /**
     * Any exception from the SDK check is swallowed and treated as logged out.
     */
    @Override
    public boolean isLoggedIn() {
        try {
            return MTAccount.isLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void uploadAccountInfo(Context context, AccountInfo info, SaveCallback callback) {
        TaskExecutor.execute(new UploadAccountInfoTask(this, "UploadAccountInfoTask", info, context,
                callback));
    }

    /**
     * Beta builds use a fixed beta host, and other builds take the host from
     * DialogUtil.getServerHost. The create and current-user URLs below are built the same way.
     */
    final String getUpdateUrl(Context context) {
        String url;
        if (ServerConfig.isBeta()) {
            url = "https://beta.api.photoapp.example/users/update";
        } else {
            url = com.drarerix.came.util.DialogUtil.getServerHost(context) + "/users/update";
        }
        Debug.b("Domain: " + url);
        return url;
    }

    String getCreateUrl(Context context) {
        String url;
        if (ServerConfig.isBeta()) {
            url = "https://beta.api.photoapp.example/users/create";
        } else {
            url = com.drarerix.came.util.DialogUtil.getServerHost(context) + "/users/create";
        }
        Debug.b("Domain: " + url);
        return url;
    }

    String getCurrentUserUrl(Context context) {
        String url;
        if (ServerConfig.isBeta()) {
            url = "https://beta.api.photoapp.example/users/show_current";
        } else {
            url = com.drarerix.came.util.DialogUtil.getServerHost(context) + "/users/show_current";
        }
        Debug.b("Domain: " + url);
        return url;
    }

    /**
     * Returns without calling the callback when not logged in. Unless forceReload is set, a
     * non-null cachedInfo is returned as SOURCE_MEMORY. Otherwise the info is rebuilt from
     * accountData, then the prefs JSON, then the SDK's platform info, and finally an empty
     * AccountInfo. Example: with no accountData, empty prefs and no valid platform login, the
     * callback gets onLoaded(-1, new AccountInfo()).
     */
    @Override
    public void loadAccount(LoadCallback callback, boolean forceReload) {
        if (!isLoggedIn()) {
            return;
        }

        if (cachedInfo != null && !forceReload) {
            if (callback != null) {
                callback.onLoaded(SOURCE_MEMORY, cachedInfo);
            }
            return;
        }

        // Clearing first ensures a forced reload never hands back the old info, even when every
        // source fails.
        cachedInfo = null;
        int source = -1;
        // Source of the data found before falling back to the platform info
        int loadedSource;
        if (accountData != null && accountData.getUser() != null) {
            cachedInfo = toAccountInfo(accountData);
            loadedSource = SOURCE_DATA;
        } else if (!TextUtils.isEmpty(AccountPrefs.load(BaseApplication.getApplication()))) {
            String localCache = AccountPrefs.load(BaseApplication.getApplication());
            try {
                accountData = GsonHelper.getGson().fromJson(localCache, AccountData.class);
                cachedInfo = toAccountInfo(accountData);
                loadedSource = SOURCE_LOCAL_CACHE;
            } catch (Exception e) {
                Debug.c(e);
                loadedSource = SOURCE_NONE;
            }
        } else {
            loadedSource = SOURCE_NONE;
        }

        // loadedSource is reported only when one of the first two branches produced info. The
        // platform fallback reports SOURCE_PLATFORM instead.
        if (cachedInfo == null) {
            cachedInfo = buildPlatformInfo();
            if (cachedInfo != null) {
                source = SOURCE_PLATFORM;
            } else {
                cachedInfo = new AccountInfo();
            }
        } else {
            source = loadedSource;
        }

        if (callback != null) {
            callback.onLoaded(source, cachedInfo);
        }
    }

    /**
     * Null or empty URLs pass through unchanged. Other URLs get the fixed soft_id and app_ver
     * query string appended after a "?".
     */
    String appendQueryParams(String url) {
        return !TextUtils.isEmpty(url) ? url + ("?soft_id=104&app_ver=1" ) : url;
    }

    /**
     * Drops only the in-memory copies. The prefs cache remains, so the next loadAccount refills
     * from it.
     */
    public void clearCache() {
        if (accountData != null) {
            accountData = null;
        }
        if (cachedInfo != null) {
            cachedInfo = null;
        }
    }

    /**
     * Local-mode save: copies the editable fields into a fresh User, turning the numeric ids into
     * strings (0 becomes "0"). The avatar and the persistence are left to SaveAccountInfoTask.
     */
    private void saveAccountInfo(Context context, AccountInfo info, SaveCallback callback) {
        AccountData data = new AccountData();
        User user = new User();
        user.setScreenName(info.getScreenName());
        user.setGender(info.getGender());
        user.setBirthDate(info.getBirthDate());
        user.setCountryId(info.getCountryId() + "");
        user.setProvinceId(info.getProvinceId() + "");
        user.setCityId(info.getCityId() + "");

        user.setRace(info.getRace());
        user.setSkinTone(info.getSkinTone());
        TaskExecutor.execute(new SaveAccountInfoTask(this, "uploadAccountInfo", info, context, user,
                data, callback));
    }

    /**
     * Returns null for null data or a null user. An unregistered user with external platforms gets
     * the SDK's platform info when it is available; every other case wraps data.getUser().
     */
    public static AccountInfo toAccountInfo(AccountData data) {
        AccountInfo accountInfo = null;
        if (data != null && data.getUser() != null) {
            if (!data.isRegistered() && (data.getUser().external_platforms != null && data.getUser
                    ().external_platforms.size() != 0)) {
                accountInfo = buildPlatformInfo();
            }
            if (accountInfo == null) {
                accountInfo = new AccountInfo(data.getUser());
            }
        }
        return accountInfo;
    }

    /**
     * A null info is ignored without any callback. An empty screen name fails with -1 and the
     * nick_name_no_empty message before anything is saved.
     */
    @Override
    public void updateAccountInfo(Context context, AccountInfo info, SaveCallback callback) {
        if (info == null) {
            return;
        }

        if (TextUtils.isEmpty(info.getScreenName())) {
            if (callback != null) {
                callback.onError(-1, com.meitu.library.utils.res.ResourcesUtils.getString(R.string.nick_name_no_empty));
            }
            return;
        }

        if (LayoutUtil.isLocalMode(context)) {
            saveAccountInfo(context, info, callback);
            return;
        }

        // An http(s) or empty avatar is uploaded as it is. Any other value is treated as a local
        // file path and sent through FileUploader first.
        if (URLUtil.isHttpUrl(info.getAvatar()) || URLUtil.isHttpsUrl(info.getAvatar())
                || TextUtils.isEmpty(info.getAvatar())) {
            uploadAccountInfo(context, info.clone(), callback);
        } else {
            FileUploader.upload("avatar", info.getAvatar(), (url, message) -> {
                // If the file upload does not return an http(s) URL, the profile is still uploaded
                // with the local path, which UploadAccountInfoTask then leaves out of the request.
                if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                    preloadAvatar(url);
                    info.setAvatar(url);
                }
                uploadAccountInfo(context, info.clone(), callback);
            });
        }
    }

    /**
     * Pushes the cached profile to the server only for users not yet registered, which makes
     * UploadAccountInfoTask use the create URL. It loads lazily first and does nothing when logged
     * out.
     */
    public void syncAccount(Context context) {
        if (!isLoggedIn()) {
            return;
        }

        if (cachedInfo == null || accountData == null) {
            loadAccount(null, false);
        }

        if (cachedInfo != null && accountData != null && !accountData.isRegistered()) {
            uploadAccountInfo(context, cachedInfo, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(AccountEvent event) {
    }

    /**
     * Runs on the main thread and finishes the Activity carried by the SDK's finish event, if
     * there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFinished(AccountSdkActivityFinishEvent event) {
        if (event != null) {
            Activity activity = event.a;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * The work runs in LoadServerAccountDataTask, which clears the account state before it sends
     * the request.
     */
    @Override
    public void loadServerAccountData(Context context, ServerDataCallback callback) {
        Debug.h(TAG, "loadServerAccountData");
        TaskExecutor.execute(new LoadServerAccountDataTask(this, "LoadServerAccountDataTask",
                context, callback));
    }

    @Override
    public User getUser() {
        if (accountData == null) {
            loadAccount(null, false);
        }
        return accountData != null ? accountData.getUser() : null;
    }


    /**
     * Skipped in local mode. Otherwise it sends the normalized access token and the action key to
     * the users/action path.
     */
    public void reportAction(String actionKey) {
        if (LayoutUtil.isLocalMode(BaseApplication.getApplication())) {
            return;
        }
        Map<String, String> params = new HashMap<>(8);
        params.put("access_token", StringHelper.normalize(MTAccount.getAccessToken(MTAccount.getClientId())));
        params.put("action_key", actionKey);
        ApiClient.request(ACTION_PATH, params, null, null);
    }
}
