/*
 * A Robolectric test that reaches the A/B test screen the way a user does: open settings, make ten
 * spaced taps on "follow us", then open the row those taps reveal. On that screen it turns on
 * local codes, types and applies a code, switches to another code of the same group and closes the
 * test. After each step it checks LocalAbTestPrefs, AbTestHelper.isInGroup or the label.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.UserSteps;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.abtest.local.LocalAbTestPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ABTestJobsTest {
    private final UserSteps user = new UserSteps();

    /** Unlocked by ten taps on "follow us"; local codes are typed, applied, switched and cleared. */
    @Test
    public void localCodesAreStoredAndApplied() throws Exception {
        // The chained call taps the settings icon on the home activity that launchHome() returns.
        user.launchHome().findViewById(R.id.iv_home_setting).performClick();
        Activity settings = user.await(ActivitySetting.class);
        for (int i = 0; i < 10; i++) {
            user.tap(settings, R.id.tv_find_us);
        }
        Activity screen = user.tap(settings, R.id.tv_abtest);
        assertTrue(screen instanceof ABTestActivitySetting);

        // Turning on the local switch stores the flag and shows the type list.
        screen.findViewById(R.id.switch_local).performClick();
        assertTrue(LocalAbTestPrefs.isLocalEnabled(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ab_type).getVisibility());

        ((EditText) screen.findViewById(R.id.edit_input_abcode)).setText("4982");
        // Applying the typed code stores it as the only code and puts the device in group 4982.
        screen.findViewById(R.id.btn_use_ab).performClick();
        assertEquals("4982", LocalAbTestPrefs.getAbCodes(screen));
        assertTrue(AbTestHelper.isInGroup(screen, 4982));
        assertTrue(((TextView) screen.findViewById(R.id.tv_now_use)).getText().toString().contains("4982"));

        // Another test of the same group switches the first one off.
        screen.findViewById(4983).performClick();
        assertEquals("4983", LocalAbTestPrefs.getAbCodes(screen));

        // Closing the test empties the stored codes, so membership in 4983 ends as well.
        screen.findViewById(R.id.btn_close_test).performClick();
        assertEquals("", LocalAbTestPrefs.getAbCodes(screen));
        assertFalse(AbTestHelper.isInGroup(screen, 4983));
    }
}
