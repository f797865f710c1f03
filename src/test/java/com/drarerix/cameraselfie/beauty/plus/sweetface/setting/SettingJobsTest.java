/*
 * Robolectric tests of the app's settings screen, driven through UserSteps and the AppHost it
 * shares. Before each test, home is launched and its settings icon tapped, and the test waits
 * until ActivitySetting is on top. Most tests tap through UserSteps.tap, which waits 600 ms for
 * the click guard and returns whatever activity is on top after settling. The tests then check the
 * screen reached, its intent extras, the stored preferences or a toast. Switches are clicked
 * directly, since they open no screen.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about.ActivityAbout;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.AccountLoginActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache.CacheUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting.ImageQualityActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;
import com.meitu.library.camera.util.MirrorPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.common.prefs.AppPrefs;
import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.DevicePrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private final UserSteps user = new UserSteps();
    /**
     * The same host object as in UserSteps, so host.settle() and user.tap() report the same top
     * activity.
     */
    private final AppHost host = user.host;
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        // Launching and waiting for home can take up to 5 s, because the app's background threads
        // are real.
        Activity home = user.launchHome();
        home.findViewById(R.id.iv_home_setting).performClick();
        settings = user.await(ActivitySetting.class);
    }

    @Test
    public void switchesStoreTheirPreferences() {
        Context c = settings;
        // Each value is read before its switch is clicked. The checks then expect the negation, so
        // they hold whatever the defaults are.
        boolean autoSave = AppPrefs.isAutoSaveEnabled(c);
        boolean original = AppPrefs.isAutoSaveOriginalEnabled(c);
        boolean mirror = MirrorPrefs.isMirrorEnabled(c);
        boolean sound = AppPrefs.isShutterSoundEnabled(c);
        boolean watermark = AppPrefs.isWatermarkEnabled(c);
        boolean gender = AppPrefs.isGenderMakeupEnabled(c);
        boolean acne = AppPrefs.isRemoveAcneEnabled(c);
        boolean bubble = AppPrefs.isSpeechBubbleEnabled(c);
        boolean promotions = BetaTipsPrefs.isPromotionsEnabled(c);
        // Each switch is clicked exactly once; clicking one twice would put its preference back
        // and the negation checks would fail.
        for (int id : new int[]{R.id.switch_auto_save, R.id.switch_auto_save_ori, R.id.switch_mirror, R.id.switch_shutter_sound,
                R.id.switch_water_mark, R.id.switch_gender, R.id.switch_remove_beverageacne, R.id.switch_speech_bubble,
                R.id.switch_promotions}) {
            settings.findViewById(id).performClick();
        }
        assertEquals(!autoSave, AppPrefs.isAutoSaveEnabled(c));
        assertEquals(!original, AppPrefs.isAutoSaveOriginalEnabled(c));
        assertEquals(!mirror, MirrorPrefs.isMirrorEnabled(c));
        assertEquals(!sound, AppPrefs.isShutterSoundEnabled(c));
        assertEquals(!watermark, AppPrefs.isWatermarkEnabled(c));
        assertEquals(!gender, AppPrefs.isGenderMakeupEnabled(c));
        assertEquals(!acne, AppPrefs.isRemoveAcneEnabled(c));
        assertEquals(!bubble, AppPrefs.isSpeechBubbleEnabled(c));
        assertEquals(!promotions, BetaTipsPrefs.isPromotionsEnabled(c));
    }

    @Test
    public void imageQualityRowPicksAndShowsTheLevel() {
        // The clickable row is the text view's parent, and clicking it opens
        // ImageQualityActivitySetting.
        View row = (View) settings.findViewById(R.id.tv_image_resolution).getParent();
        row.performClick();
        Activity picker = host.settle(Duration.ofSeconds(1));
        assertTrue(picker instanceof ImageQualityActivitySetting);
        picker.findViewById(R.id.rl_quality_higher).performClick();
        // Choosing the "higher" row stores quality level 2 and shows its check mark.
        assertEquals(2, DevicePrefs.getImageQuality(picker));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.iv_higher).getVisibility());
        picker.findViewById(R.id.ibtn_camera_setting_go_back).performClick();
        assertTrue(host.settle(Duration.ofSeconds(1)) instanceof ActivitySetting);
        // The host does not pause and resume the screen below; Android resumes it on return.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(settings);
        assertEquals(settings.getString(R.string.setting_image_quality_higher),
                ((TextView) settings.findViewById(R.id.tv_image_resolution)).getText().toString());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        // A 2048-byte file in the image disk cache directory gives the clear action something to
        // delete.
        File cached = new File(CacheUtils.getGlideDiskCacheDir(settings), "entry.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        user.tap(settings, R.id.ll_clean_cache);
        assertFalse(cached.exists());
        // After clearing, the cache size label reads "0KB".
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        user.tap(settings, R.id.ibtn_back);
        // Leaving settings after a clear reports RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void aboutOpensItsPagesInTheWebScreen() {
        Activity about = user.tap(settings, R.id.tv_setting_about);
        assertTrue(about instanceof ActivityAbout);
        Activity web = user.tap(about, R.id.btn_setting_policy);
        assertTrue(web instanceof WebActivity);
        // The web screen gets its page through the "url" extra and shows a title taken from a
        // string resource.
        assertEquals(settings.getString(R.string.meitu_privacy_policy), web.getIntent().getStringExtra("url"));
        assertEquals(settings.getString(R.string.home_user_protocol),
                ((TextView) web.findViewById(R.id.advert_title)).getText().toString());
    }

    @Test
    public void followIconsOpenTheWebPagesWithoutTheApps() {
        Activity web = user.tap(settings, R.id.iv_follow_facebook);
        assertTrue(web instanceof WebActivity);
        // The test device has no social apps, so the follow icon opens the page in WebActivity
        // instead.
        assertEquals("https://www.facebook.com/GlowCam", web.getIntent().getStringExtra("url"));
        // Going back to settings first, so the next tap lands on the settings screen and not on
        // the web screen.
        user.tap(web, R.id.ibtn_go_home);
        web = user.tap(settings, R.id.iv_follow_ins);
        assertEquals("https://www.instagram.com/glowcamapp/", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void restoreAndRateRows() {
        // the store is asked; its stand-in answers unpaid, so there is nothing to restore
        user.tap(settings, R.id.tv_restore_purchases);
        // The restore reply has no purchases, so only the "nothing to restore" toast appears.
        assertEquals(settings.getString(R.string.restore_purchases_null_tip), ShadowToast.getTextOfLatestToast());
        user.tap(settings, R.id.tv_rate_us);
        // outsideIntents records intents that leave the app. The newest one is the rate intent,
        // whose data is the store address from resources.
        Intent rate = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(settings.getString(R.string.software_grade_url), rate.getDataString());
    }

    @Test
    public void helpAndReferralOpenTheirPages() {
        Activity web = user.tap(settings, R.id.tv_help_feedback);
        assertTrue(web instanceof WebActivity);
        assertEquals(settings.getString(R.string.help_feedback_web_url), web.getIntent().getStringExtra("url"));
        assertEquals(settings.getString(R.string.help_feedback), ((TextView) web.findViewById(R.id.advert_title)).getText().toString());
        user.tap(web, R.id.ibtn_go_home);
        web = user.tap(settings, R.id.tv_referral);
        assertTrue(web instanceof WebActivity);
        assertEquals(settings.getString(R.string.referral_base), web.getIntent().getStringExtra("url"));
    }

    /** Ten taps on "follow us" unlock the test rows: the location test and the A/B test row. */
    @Test
    public void tenTapsOnFollowUsUnlockTheTestRows() throws Exception {
        // Ten taps, each 600 ms apart through tap(), so the click guard counts every one; that is
        // about 6 s in total.
        for (int i = 0; i < 10; i++) {
            user.tap(settings, R.id.tv_find_us);
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_test_location).getVisibility());
        settings.findViewById(R.id.switch_choose_country).performClick();
        assertTrue(BetaTipsPrefs.isChooseCountryEnabled(settings));
        user.tap(settings, R.id.btn_setting_location);
        TextView location = settings.findViewById(R.id.btn_setting_location);
        // The location label changes only after the request finishes, so this polls for up to 5 s
        // for the "---US" text.
        user.until(() -> location.getText().toString().contains("---US"));
        assertTrue(location.getText().toString(), location.getText().toString().contains("---US"));

        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_abtest_setting).getVisibility());
    }

    @Test
    public void subscriptionRowOpensTheSubscriptionScreen() {
        Activity subscribe = user.tap(settings, R.id.ll_sub);
        assertTrue(subscribe instanceof SubscribeActivity);
        // The source extra is compared with the literal label that settings sends.
        assertEquals("设置页", subscribe.getIntent().getStringExtra("SubSource"));
    }

    @Test
    public void accountRowOpensLoginWhenSignedOut() {
        Activity login = user.tap(settings, R.id.rl_account_info);
        assertTrue(login instanceof AccountLoginActivity);
        // The default 0 makes a missing extra fail, because the expected origin code is 8.
        assertEquals(8, login.getIntent().getIntExtra("EXTRA_FROM", 0));
    }
}
