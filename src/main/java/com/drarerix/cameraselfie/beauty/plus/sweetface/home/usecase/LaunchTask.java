/*
 * Runs the launch routine. It refreshes a device flag, decides which launch prompts to request,
 * counts launches and saves device details on the first one. It also reports already-paid
 * materials once, shows the start-up tip dialog and logs the device tier. Prompt requests reach
 * the caller through the callback's onError, using the bit values in LaunchResult, and prompts A
 * and B also reset the device flag. State lives in BetaTipsPrefs and AppPrefs, where flags written
 * after one-time steps make later runs skip them.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home.usecase;

import android.app.Application;
import android.text.TextUtils;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.helper.app.AppInfo;
import com.meitu.library.helper.device.DeviceInfo;
import com.meitu.template.bean.ArMaterialPaidInfo;
import com.meitu.template.bean.FilterGroup;
import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.DeviceCheckUtil;
import com.drarerix.came.util.DeviceGradeUtil;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.PermissionUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.a.UseCase;

import core.image.common.AiSupportChecker;
import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;

import store.material.db.dao.ArMaterialDao;
import store.material.db.dao.FilterGroupDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动相关
 */

public class LaunchTask extends UseCase<LaunchTask.LaunchParam, LaunchTask.LaunchResult> {

    /**
     * Fetched once in the constructor; most preference calls below use it.
     */
    private Application application;

    public LaunchTask() {
        application = BaseApplication.getApplication();
    }

    @Override
    protected void executeUseCase(LaunchParam requestValues) {
        //  更新当前设备标记
        updateDeviceFlag();

        // Prompt B is checked before prompt A. Either one then sets the device flag to false,
        // overriding the value just written by updateDeviceFlag.
        if (BetaTipsPrefs.needShowLaunchPrompt(application)) {
            getCallback().onError(LaunchResult.FLAG_PROMPT_B);
            BetaTipsPrefs.setDeviceFlag(false);
        }

        // Prompt A needs all of the following: a first, upgrade or reinstall launch, permissions
        // not yet requested, the prompt enabled, and permissions still needed. Any false term
        // skips it.
        if ((BetaTipsPrefs.isFirstLaunch(application)
                || BetaTipsPrefs.isUpgradeLaunch(application)
                || BetaTipsPrefs.isReinstallLaunch(application))
                && !BetaTipsPrefs.isPermissionRequested(application)
                && BetaTipsPrefs.isPermissionPromptEnabled(application)
                && PermissionUtil.needRequestPermissions()) {
            getCallback().onError(LaunchResult.FLAG_PROMPT_A);
            BetaTipsPrefs.setDeviceFlag(false);
        }

        //  启动App计数，首次启动时保存设备信息
        int count = BetaTipsPrefs.getInt(application, "key_start_app_count");
        if (count < 1) {
            saveDeviceInfo();
        }
        BetaTipsPrefs.putInt(application, "key_start_app_count", count + 1);

        runFirstLaunchTasks();

        // The first-launch mark is written only on a first launch, and only if it is not already
        // set.
        if (BetaTipsPrefs.isFirstLaunch(application) && !BetaTipsPrefs.isFirstLaunchMarked(application)) {
            BetaTipsPrefs.setFirstLaunchMarked(application, true);
        }

        //  展示开机启动
        showStartDialog();

        showRatingPrompt();

        AppPrefs.setStartUpFlag(application, false);

        // Prompt D is requested whenever limited mode is on, independent of the earlier prompts.
        if (BetaTipsPrefs.isLimitedMode()) {
            getCallback().onError(LaunchResult.FLAG_PROMPT_D);
        }

        reportDeviceModel();
    }

    private void updateDeviceFlag() {
        // The flag is true when DeviceCheckUtil.check(100) returns false, and false when it
        // returns true.
        BetaTipsPrefs.setDeviceFlag(!DeviceCheckUtil.check(100));
    }

    private void reportDeviceModel() {
        // Defaults to low. Middle-end is tested first, so it wins over high-end and top-end, and
        // any other device stays low.
        String level = "低";
        if (DeviceGradeUtil.isMiddleEnd()) {
            level = "中";
        } else if (DeviceGradeUtil.isHighEnd() || DeviceGradeUtil.isTopEnd()) {
            level = "高";
        }
        Analytics.logEvent("device_model", "机型类别", level);
    }

    private void showStartDialog() {
        // The need-show flag is cleared before the dialog is shown, so later runs skip the tip
        // unless that flag is set again.
        if (BetaTipsPrefs.isStartUpTipsEnabled(application) && BetaTipsPrefs.needShowStartUpTips(application)) {
            BetaTipsPrefs.setNeedShowStartUpTips(application, false);
            AlertDialogHelper.showDialog(application,
                    application.getString(R.string.tips_camera_start_up_title),
                    application.getString(R.string.tips_camera_start_up_content),
                    application.getString(R.string.tips_camera_start_up_accept),
                    null, null);
        }
    }

    private void showRatingPrompt() {
        // Holds the version last stored in preferences, which is compared with the running version
        // name below.
        String currentAppVersion = BetaTipsPrefs.getLastVersion(application);
        // Every branch clears needCheckUpgrade, so this check happens once until something sets
        // the flag again. An empty stored version goes straight to clearing it.
        if (!TextUtils.isEmpty(currentAppVersion) && BetaTipsPrefs.needCheckUpgrade(application)) {

            // Prompt C is requested only when compareVersion of the running and stored versions is
            // negative.
            final boolean isUpgraded
                    = DialogUtil.compareVersion(AppInfo.getVersionName(), currentAppVersion) < 0;
            if (isUpgraded) {
                BetaTipsPrefs.setNeedCheckUpgrade(application, false);
                getCallback().onError(LaunchResult.FLAG_PROMPT_C);
            } else {
                BetaTipsPrefs.setNeedCheckUpgrade(application, false);
            }
        } else {
            BetaTipsPrefs.setNeedCheckUpgrade(application, false);
        }
    }

    /**
     * 首次启动时，统计已付费的素材
     */
    private void runFirstLaunchTasks() {
        // The reported flag is written only after all three reports have run, so an exception in
        // one of them leaves it unset and the reports run again on the next launch.
        if (BetaTipsPrefs.isPaidStatReported(application)) {
            return;
        }

        reportSkuFirm();
        reportPaidArMaterials();
        reportPaidFilters();

        BetaTipsPrefs.setPaidStatReported(application, true);
    }

    private void reportPaidArMaterials() {
        List<ArMaterialPaidInfo> list = ArMaterialDao.getInstance(BaseApplication.getApplication()).getPaidInfoList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (ArMaterialPaidInfo info : list) {
            // Only entries whose isPaid equals 2 are logged; all other values are skipped.
            if (info.getIsPaid() == 2) {
                Analytics.logPurchase(info.getGoodsId(), "ar");
            }
        }
    }

    private void reportPaidFilters() {
        List<FilterGroup> list = new FilterGroupDao(BaseApplication.getApplication()).getAll();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (FilterGroup group : list) {
            // A filter group needs both a non-empty paid-info string, which serves as the purchase
            // id, and isPaid equal to 2.
            if (!TextUtils.isEmpty(group.getPaidInfo()) && group.getIsPaid() == 2) {
                Analytics.logPurchase(group.getPaidInfo(), "filter");
            }
        }
    }

    private void reportSkuFirm() {
        // Each of the two fixed purchase ids is logged on its own condition, independent of the
        // other.
        if (AiSupportChecker.isSupported()) {
            Analytics.logPurchase("sku_firm", "firm");
        }
        if (AppPrefs.hasLightSpotPackage(BaseApplication.getApplication())) {
            Analytics.logPurchase("com.drarerix.cameraselfie.beauty.plus.sweetface.moviemodelpackage7", "lightspot");
        }
    }

    /**
     * 保存设备信息，已保存过则跳过
     */
    private void saveDeviceInfo() {
        Map<String, String> map = BetaTipsPrefs.getMap(application,
                "key_device_info");
        // A non-empty stored map returns early, while an empty non-null map is reused and filled.
        if (map != null && map.size() != 0) {
            return;
        } else if (map == null) {
            map = new HashMap<>(16);
        }

        // 像素密度
        map.put("像素密度", String.valueOf(DeviceInfo.getDensity(application)));

        // 屏幕分辨率
        int[] WidthAndHeight = DeviceInfo.getScreenSize(application);
        // Stored as width x height; for example, {1080, 2340} gives "1080 x 2340". A null array
        // leaves the key out.
        if (WidthAndHeight != null) {
            map.put("屏幕分辨率",
                    String.valueOf(WidthAndHeight[0] + " x " + WidthAndHeight[1]));
        }

        // 设备SDK版本
        map.put("设备SDK版本", String.valueOf(DeviceInfo.getSdkVersion()));

        // GL 版本
        map.put("GL版本", String.valueOf(DeviceInfo.getGlVersion(application)));

        // GPU 渲染器
        map.put("GPU厂商及型号", DeviceInfo.getGpuRenderer());

        // GPU 主频
        map.put("GPU主频", DeviceInfo.getGpuFrequency());

        // CPU 厂商及型号
        String[] procCpuInfo = DeviceInfo.getCpuInfo();
        // Index 1 of the CPU info array is stored as vendor and model, and index 0 as features, so
        // the array needs at least two entries.
        map.put("CPU厂商及型号", procCpuInfo[1]);

        // CPU Features
        map.put("CPUFeatures", procCpuInfo[0]);

        // The whole map is written back under the key read above, so the next call's non-empty
        // check returns early.
        BetaTipsPrefs.putMap(application, "key_device_info", map);
    }

    public static class LaunchParam implements UseCase.RequestValues {
        private boolean enabled;

        public LaunchParam(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class LaunchResult implements UseCase.ResponseValues {
        /**
         * Distinct single bits 1, 2, 4 and 8, each passed alone to onError as a prompt code.
         */
        public static final int FLAG_PROMPT_A = 1;
        public static final int FLAG_PROMPT_B = 1 << 1;
        public static final int FLAG_PROMPT_C = 1 << 2;
        public static final int FLAG_PROMPT_D = 1 << 3;
    }
}
