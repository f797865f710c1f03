/*
 * Application class that loads the shared C++ runtimes, installs multidex on pre-Lollipop devices
 * and splits start-up work by process. attachBaseContext may restart into LoadResActivity when the
 * install time stored in preferences differs from the package's last update time, then queues
 * AppInitTask in the main process or gives the web view a per-process data directory elsewhere.
 * onCreate stores the application instance in every process, but registers ActivityTracker and
 * runs the remaining setup only in the main process, whose name equals the package name.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meitu.crash.fingerprint.FingerprintCollector;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.meitu.secret.MtSecret;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.StartupConfig;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.loaddex.LoadResActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AppInfoUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.ShakeDetector;

import app.common.prefs.BetaTipsPrefs;
import common.data.sdk.PushSdkHelper;

public class SweetCamApplication extends BaseApplication {

    /**
     * Preference file and key shared by saveInstallTime and isInstallTimeChanged.
     */
    public static final String PREFS_NAME = "save_config";
    public static final String lastInstallTimeKey = "KEY_LAST_INSTALL_TIME";
    /**
     * Value used when no install time is stored yet, so any non-zero update time then counts as a
     * change.
     */
    private static final long defaultTime = 0;

    private static final String GDPR_INIT_TAG = "GDPRUtils_init";
    private static final String loadDexProcessName = "com.drarerix.cameraselfie.beauty.plus.sweetface:LoadDexs";
    /**
     * Filled by getProcessName and also read directly in attachBaseContext, after getProcessName
     * has run.
     */
    private String currentProcessName;

    static {
        // Runs once when the class is loaded, before attachBaseContext is called.
        loadNativeLibraries();
    }

    /**
     * 获取上次更新时间
     */
    private long getLastUpdateTime(Context context) {
        // Stays 0 if the package lookup fails, which equals defaultTime.
        long lastVersionCode = 0;
        try {
            lastVersionCode = context.getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return lastVersionCode;
    }

    /**
     * 获取当前进程名，首次获取后缓存
     */
    private String getProcessName(Context context) {
        // Looked up once per instance; a null result is looked up again on the next call.
        if (currentProcessName == null) {
            currentProcessName = AppInfoUtil.getCurrentProcessName(context);
        }
        return currentProcessName;
    }

    /**
     * 判断安装时间是否改变了
     */
    private boolean isInstallTimeChanged(Context context) {
        long currentInstallTime = getLastUpdateTime(context);

        // attachBaseContext runs in every process of the app, so the file is opened with
        // MODE_MULTI_PROCESS.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        long installTime = preferences.getLong(lastInstallTimeKey, defaultTime);

        // Any difference counts as changed: a stored 0 against a current 1700 reports true, and
        // equal values report false.
        return installTime != currentInstallTime;
    }

    private void restartIntoLoadRes(Context context) {
        String launchActivity = LoadResActivity.class.getName();
        Intent intent = new Intent();
        // The component names this package explicitly; FLAG_ACTIVITY_NEW_TASK is needed because
        // the activity is started from a non-activity context.
        ComponentName cn = new ComponentName("com.drarerix.cameraselfie.beauty.plus.sweetface", launchActivity);
        intent.setComponent(cn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Ends this process right after the start request, so nothing that follows
        // restartIntoLoadRes in attachBaseContext runs.
        System.exit(0);
    }

    /**
     * 保存安装时间
     */
    @SuppressLint("ApplySharedPref")
    public void saveInstallTime(Context context) {
        // commit writes synchronously, so the time is on disk before the call returns, where other
        // processes can read it.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        preferences.edit().putLong(lastInstallTimeKey, getLastUpdateTime(context)).commit();
    }


    @Override
    protected void attachBaseContext(Context base) {
        FingerprintCollector.install(base);
        super.attachBaseContext(base);
        Debug.h( "App attachBaseContext ");
        // Only below Lollipop and outside the LoadDex process; newer runtimes load secondary dex
        // files on their own, and the LoadDex process must not restart itself.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && !isLoadDexProcess(base)) {
            if (isInstallTimeChanged(base)) {
                // 重新打开LoadResActivity，并将当前进程杀死
                restartIntoLoadRes(base);
            }
            // Reached only when no restart happened, since restartIntoLoadRes exits the process.
            com.meitu.library.multidex.MultiDex.install(this);
        }
        //多进程处理
        if (TextUtils.equals(getProcessName(base), "com.drarerix.cameraselfie.beauty.plus.sweetface")) {
            TaskExecutor.execute(new AppInitTask(this, GDPR_INIT_TAG, base));
        } else if (Build.VERSION.SDK_INT >= 28) {
            // Falls back to the pid in hex when the name is empty. Dots and colons become
            // underscores, so a name like com.x:push becomes com_x_push.
            String processName = TextUtils.isEmpty(currentProcessName) ? Integer.toHexString(android.os.Process.myPid()) : currentProcessName;
            String suffix = processName.replace(".", "_").replace(":", "_");
            WebView.setDataDirectorySuffix(suffix);

        }
    }

    /**
     * 是否是LoadDex所在的进程
     */
    public boolean isLoadDexProcess(Context context) {
        return TextUtils.equals(getProcessName(context), loadDexProcessName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // An exception while reading the default user agent is caught so onCreate still
            // continues.
            WebSettings.getDefaultUserAgent(this);
        } catch (Exception e) {
            Debug.c(e);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        //设置Application实例对象
        setApplication(this);
        // The application instance is set before this check so every process has it; all that
        // follows runs only in the main process.
        if (!TextUtils.equals(getProcessName(this), "com.drarerix.cameraselfie.beauty.plus.sweetface")) {
            return;
        }

        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // The shake detector is registered only when feedback is enabled and the region is not
        // Europe.
        if (DialogUtil.isFeedbackEnabled()) {
            if (!LayoutUtil.isEuropeRegion(this)) {
                ShakeDetector.getInstance(SweetCamApplication.this).register();
            }
        }

        // The secret library is loaded and push is prepared in the main process in both regions,
        // before the region check.
        MtSecret.loadMtSecretLibrary(BaseApplication.getApplication());
        BaseApplication.getApplication();
        PushSdkHelper.prepare(BaseApplication.getApplication());

        if (LayoutUtil.isEuropeRegion(this)) {
            if (LayoutUtil.isLocationChecked(this) && LayoutUtil.isLocationAllowed(this)) {
            }
            Debug.h("GDPR", "定位为欧洲。");
        } else {
            Debug.h("GDPR", "定位为非欧洲。");
        }
        // These three run after the region check in both regions.
        BetaTipsPrefs.init(this);
        GoogleSdkCrashHandler.getInstance().install();
        StartupConfig.init();
    }

    /**
     * Each library loads in its own try, so if one fails the other is still attempted; no failure
     * is rethrown.
     */
    private static void loadNativeLibraries() {
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable t) {
            Debug.b("SweetCamApplication","c++_shared load fail");
            t.printStackTrace();
        }
    }

    public void finishAllActivities() {
        // Finishes every tracked activity still alive and empties the tracker's list.
        ActivityTracker.getInstance().finishAll();
    }
}
