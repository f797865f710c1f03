/*
 * Checks that the brighten-eyes slider, moved to 70%, sets the processor's strength to 0.7 and
 * that applying stores that step.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Brighten eyes: the slider's strength reaches the eyes processor and the step keeps it. */
@RunWith(RobolectricTestRunner.class)
public class EyesBrightenJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void sliderStrengthReachesTheEyesProcessor() throws Exception {
        route.openEditor();
        EyesBrightenFragment page = (EyesBrightenFragment) route.openTool(R.string.beauty_eyes_brighten);
        // The processor is created asynchronously after the page opens, so the test waits for it
        // before sliding.
        route.waitFor(() -> page.processor != null);

        route.slide(page.getView().findViewById(R.id.sb_beauty), 0.7f);
        assertEquals(0.7f, page.processor.getStrength(), 0.001f);

        route.apply();
        // The step keeps the strength twice: as the slider percent, 70, and as the fraction 0.7 in
        // its parameters.
        assertEquals(70, route.lastStep().getProgress());
        assertEquals(Collections.singletonList(0.7f), route.lastStep().getParameters());
    }
}
