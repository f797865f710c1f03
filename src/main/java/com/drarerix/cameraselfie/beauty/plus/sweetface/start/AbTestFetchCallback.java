/*
 * Handles the result of an A/B code fetch by adding one to a stored count for each experiment code
 * listed in ABTestDataEnum, then logging the codes held in AbCodeStore. When MovingAverageConfig
 * reports enabled, the three moving-average codes are left out of the count. A failed fetch takes
 * no action.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

import com.elrovio.camera.movingaverage.MovingAverageConfig;
import com.meitu.library.abtest.AbCodeStore;
import com.meitu.library.abtest.AbTestCallback;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

/**
 * ABTest 拉取回调
 */
class AbTestFetchCallback implements AbTestCallback {

    final AppStartupManager host;

    AbTestFetchCallback(AppStartupManager appStartupManager) {
        host = appStartupManager;
    }

    @Override
    public void onFetched(boolean b, String s) {
        String toastTips = "拉取到ABCodes：" + s;
        for (ABTestDataEnum abTestDataEnum : ABTestDataEnum.values()) {
            // The config is checked for each code inside the loop. When it is enabled, only the
            // moving-average A, B and REF codes skip the increment, and every other code still
            // gets one.
            if (MovingAverageConfig.isEnabled()) {
                if (abTestDataEnum.getCode() == ABTestDataEnum.MOVING_AVERAGE_20_TEST_A.getCode()
                        || abTestDataEnum.getCode() == ABTestDataEnum.MOVING_AVERAGE_20_TEST_B.getCode()
                        || abTestDataEnum.getCode() == ABTestDataEnum.MOVING_AVERAGE_20_TEST_REF.getCode()) {
                    continue;
                }
            }
            AbTestHelper.increaseCodeCount(BaseApplication.getApplication(), abTestDataEnum.getCode());
        }

        if (AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_A.getCode())
                || AbTestHelper.isInGroup(BaseApplication.getApplication(), ABTestDataEnum.HOME_BANNER_VIDEO_TEST_B.getCode())) {
        }

        StringBuilder builder = new StringBuilder();
        // The stored codes are read after the loop, so the log shows them after this fetch's
        // increments.
        builder.append("拉取到ABCodes+1 后的").append(AbCodeStore.getCodes(BaseApplication.getApplication()));
        Debug.b(builder.toString());
    }

    @Override
    public void onFetchFailed(String s) {
    }
}
