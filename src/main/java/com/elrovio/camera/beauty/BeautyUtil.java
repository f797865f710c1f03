package com.elrovio.camera.beauty;

import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest.ABTestDataEnum;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

/**
 * Beauty feature checks.
 */
public class BeautyUtil {

    /**
     * Background enhance is offered to the test groups A, B and C of its A/B test; the reference
     * group and users outside the test do not get it.
     */
    public static boolean isBackgroundEnhanceSupported() {
        Context context = BaseApplication.getApplication();
        return AbTestHelper.isInGroup(context, ABTestDataEnum.BG_ENHANCE_REF_TEST_A.getCode())
                || AbTestHelper.isInGroup(context, ABTestDataEnum.BG_ENHANCE_REF_TEST_B.getCode())
                || AbTestHelper.isInGroup(context, ABTestDataEnum.BG_ENHANCE_REF_TEST_C.getCode());
    }
}
