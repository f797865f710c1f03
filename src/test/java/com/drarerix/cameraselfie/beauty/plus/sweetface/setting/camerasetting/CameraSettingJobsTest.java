/*
 * Robolectric tests of the camera's own settings screen, reached by tapping the camera icon on
 * home and then the settings icon on ActivityCamera. One test flips five switches, checks each
 * preference, then completes the back press so that the screen's finish() sends its result. The
 * camera's controller must pick up the mute setting from that result. The other test picks an
 * image quality and checks the label once the settings screen is resumed.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import android.app.Activity;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.elrovio.camera.ActivityCamera;
import com.meitu.library.camera.util.MirrorPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import app.common.prefs.AppPrefs;
import app.common.prefs.DevicePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingJobsTest {
    private final UserSteps user = new UserSteps();

    /** The camera opens its settings with FROM_CAMERA and reads back whether to mute. */
    @Test
    public void switchesStoreTheirPreferencesAndTheCameraLearnsOfTheMute() throws Exception {
        ActivityCamera camera = (ActivityCamera) user.tap(user.launchHome(), R.id.iv_camera);
        Activity screen = user.tap(camera, R.id.mIvSettingNew);
        // Shutter sound starts on both in the controller and in the preferences, so turning it off
        // below shows as a change.
        assertTrue(camera.getCameraController().isShutterSoundEnabled());
        boolean fast = AppPrefs.isFastCaptureOn(screen);
        boolean mirror = MirrorPrefs.isMirrorEnabled(screen);
        boolean original = AppPrefs.isAutoSaveOriginalEnabled(screen);
        boolean watermark = AppPrefs.isWatermarkEnabled(screen);
        assertTrue(AppPrefs.isShutterSoundEnabled(screen));
        // Each switch is clicked once; the expected values are the negations of those read just
        // before.
        for (int id : new int[]{R.id.switch_fast_capture, R.id.switch_front_camera_mirror, R.id.switch_takepicture_sound,
                R.id.switch_saveori, R.id.switch_water_mark}) {
            screen.findViewById(id).performClick();
        }
        assertEquals(!fast, AppPrefs.isFastCaptureOn(screen));
        assertEquals(!mirror, MirrorPrefs.isMirrorEnabled(screen));
        // Fixed at false, because sound was asserted on before the click.
        assertEquals(false, AppPrefs.isShutterSoundEnabled(screen));
        assertEquals(!original, AppPrefs.isAutoSaveOriginalEnabled(screen));
        assertEquals(!watermark, AppPrefs.isWatermarkEnabled(screen));

        // The back icon presses back, which Android ends in the screen's finish().
        user.completeBack(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result's mute extra is true, and the camera applies it, so its controller now
        // reports sound off.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(ActivityCameraSetting.EXTRA_TURN_ON_MUTE, false));
        assertFalse(camera.getCameraController().isShutterSoundEnabled());
    }

    @Test
    public void imageQualityRowPicksTheLevel() throws Exception {
        // Home, then camera, then its settings; each tap returns the activity on top after
        // settling.
        Activity screen = user.tap(user.tap(user.launchHome(), R.id.iv_camera), R.id.mIvSettingNew);
        Activity picker = user.tap(screen, R.id.rl_camera_setting_image_quality);
        assertTrue(picker instanceof ImageQualityActivitySetting);
        // Normal is picked first and then higher; the last pick wins, so level 2 is stored.
        picker.findViewById(R.id.rl_quality_normal).performClick();
        picker.findViewById(R.id.rl_quality_higher).performClick();
        assertEquals(2, DevicePrefs.getImageQuality(picker));
        user.tap(picker, R.id.ibtn_camera_setting_go_back);
        // The host does not pause and resume the screen below; Android resumes it on return.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        assertEquals(screen.getString(R.string.setting_image_quality_higher),
                ((TextView) screen.findViewById(R.id.tv_image_quality)).getText().toString());
    }
}
