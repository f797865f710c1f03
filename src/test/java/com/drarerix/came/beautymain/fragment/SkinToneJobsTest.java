/*
 * Tests for both skin-tone pages. The first starts from home with a photo and goes through
 * settings to the A/B test screen to enter the experiment code. It then returns home, opens the
 * editor and checks the new page's slider, its stored step and the undo. The second opens the
 * default page and waits until its tone effect holds the slider's strength before applying. tap
 * paces every click and returns the page on top afterwards.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.EditText;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import beauty.effect.gl.controller.ToneController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Skin tone: by default the page's slider sets its tone effect; in the test group of the new skin
 * tone experiment (4903) the tones button opens the new page, whose slider runs -50..50 around the
 * natural tone.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinToneJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void newSkinToneGroupOpensTheNewPageWhoseValueLandsInTheStep() throws Exception {
        Activity home = route.launchWithPhoto();
        // the device joins the experiment's test group on the A/B test screen of the settings
        Activity settings = tap(home, R.id.iv_home_setting);
        // The find-us entry is tapped ten times before the A/B test entry is tapped.
        for (int i = 0; i < 10; i++) {
            tap(settings, R.id.tv_find_us);
        }
        Activity abTest = tap(settings, R.id.tv_abtest);
        // The local switch is set before the code is entered and used.
        tap(abTest, R.id.switch_local);
        ((EditText) abTest.findViewById(R.id.edit_input_abcode)).setText("4903");
        tap(abTest, R.id.btn_use_ab);
        // Both extra pages are finished, so the home page is on top again before the editor is
        // opened from it.
        abTest.finish();
        route.host.settle(Duration.ofMillis(500));
        settings.finish();
        route.waitFor(() -> route.host.top() instanceof ActivityHome);

        route.openFromHome();
        NewTonesFragment page = (NewTonesFragment) route.openTool(R.string.beauty_skin_tone);
        assertNotNull(page.toneController);
        assertEquals(-50, page.skinSeekBar.getMin());
        assertEquals(50, page.skinSeekBar.getMax());
        assertEquals(0, page.skinSeekBar.getProgress());

        // a quarter of the bar is -25, a paler tone: 25 of 100
        route.slide(page.skinSeekBar, 0.25f);
        assertEquals(-25, page.skinSeekBar.getProgress());
        // The page's value is the negated progress: -25 on the bar is kept as 25.
        assertEquals(25f, page.currentValue, 0f);
        route.apply();
        assertEquals(21, route.lastStep().getEditType());
        assertEquals(Collections.singletonList(25f), route.lastStep().getParameters());
        // Undoing the only step leaves the step list empty.
        route.undo();
        assertTrue(route.steps().isEmpty());
    }

    @Test
    public void skinToneSliderValueReachesTheBoundToneEffectAndTheStep() throws Exception {
        route.openEditor();
        TonesFragment page = (TonesFragment) route.openTool(R.string.beauty_skin_tone);
        route.slide(route.view(R.id.sb_beauty), 0.4f);
        // The effect is checked by type and exact strength 0.4 before apply, so the step below
        // reflects the effect that was bound.
        route.waitFor(() -> page.currentFilter instanceof ToneController && ((ToneController) page.currentFilter).getStrength() == 0.4f);
        route.apply();
        assertEquals(Collections.singletonList(0.4f), route.lastStep().getParameters());
    }

    /**
     * Waits 600 ms of real time before each click, then settles up to a second and returns the
     * page on top, which may be a newly started one.
     */
    private Activity tap(Activity activity, int id) {
        SystemClock.sleep(600);
        activity.findViewById(id).performClick();
        return route.host.settle(Duration.ofSeconds(1));
    }
}
