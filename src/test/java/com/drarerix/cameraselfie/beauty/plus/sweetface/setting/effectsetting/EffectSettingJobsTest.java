/*
 * Checks that the effect settings screen writes each of its five switches to the app's
 * preferences. The test reads the five stored flags, clicks each switch once, and expects every
 * flag to be inverted. It then taps the back button and expects the screen to finish.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.effectsetting;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EffectSettingJobsTest {
    private final UserSteps user = new UserSteps();

    @Test
    public void switchesStoreTheirEffects() throws Exception {
        user.launchHome();
        // Home is launched first, and then the settings screen is opened directly by class name
        // within this app's package.
        Activity screen = user.host.open(new Intent().setClassName(AppHost.app().getPackageName(), ActivityEffectSetting.class.getName()));
        // The starting values are read rather than assumed, so the assertions hold whatever
        // defaults the preferences start with.
        boolean special = AppPrefs.isSpecialEffectsOn(screen);
        boolean whitening = AppPrefs.isSkinWhiteningOn(screen);
        boolean darkCircle = AppPrefs.isDesaltDarkCircleOn(screen);
        boolean acne = AppPrefs.isRemoveAcneEnabled(screen);
        boolean lip = AppPrefs.isSmartEmbellishLipOn(screen);
        for (int id : new int[]{R.id.switch_setting_effect_special_effects, R.id.switch_setting_effect_skin_whitening,
                R.id.switch_setting_effect_desalt_dark_circle, R.id.switch_setting_effect_acne_spot,
                R.id.switch_setting_effect_smart_embellish_lip}) {
            // Each id is clicked exactly once. A second click on the same switch would flip its
            // preference back and fail the matching assertion below.
            screen.findViewById(id).performClick();
        }
        assertEquals(!special, AppPrefs.isSpecialEffectsOn(screen));
        assertEquals(!whitening, AppPrefs.isSkinWhiteningOn(screen));
        assertEquals(!darkCircle, AppPrefs.isDesaltDarkCircleOn(screen));
        assertEquals(!acne, AppPrefs.isRemoveAcneEnabled(screen));
        assertEquals(!lip, AppPrefs.isSmartEmbellishLipOn(screen));
        user.tap(screen, R.id.ibtn_setting_effect_go_back);
        // The go-back tap must finish the screen rather than just hide it.
        assertTrue(screen.isFinishing());
    }
}
