package com.drarerix.came.beautymain.fragment;

import android.widget.SeekBar;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Narrow nose: the strength the user slides to is worked out, and apply keeps it in its step. */
@RunWith(RobolectricTestRunner.class)
public class NarrowNoseJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void slidingNarrowsTheNoseAndApplyKeepsTheStrength() throws Exception {
        route.openEditor();
        NarrowNoseFragment page = (NarrowNoseFragment) route.openTool(R.string.beauty_nose);
        SeekBar bar = page.seekBarLevel;

        route.slide(bar, 0.8f);
        int strength = bar.getProgress();
        assertTrue(strength > 50);
        List<ImageStackModel> worked = page.noseController.getImageStack();
        route.waitFor(() -> bar.isEnabled() && worked.get(worked.size() - 1).getProgress() == strength);
        // the slider is let go once the strength is worked out, so a second drag reaches it too
        route.slide(bar, 0.3f);
        int second = bar.getProgress();
        assertTrue(second < 50);
        route.waitFor(() -> bar.isEnabled() && worked.get(worked.size() - 1).getProgress() == second);

        route.apply();
        ImageStackModel step = route.lastStep();
        assertEquals(1, route.steps().size());
        assertEquals(second, step.getProgress());
        assertEquals(Collections.singletonList(second / 100f), step.getParameters());
    }
}
