package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.activity.EditorSteps;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Brighten eyes: the slider's strength reaches the eyes processor and the step keeps it. */
@RunWith(RobolectricTestRunner.class)
public class EyesBrightenJobsTest {

    private final EditorSteps user = new EditorSteps();

    @After
    public void leave() {
        user.leave();
    }

    @Test
    public void sliderStrengthReachesTheEyesProcessor() throws Exception {
        user.launchWithPhoto();
        user.openEditor();
        EyesBrightenFragment page = (EyesBrightenFragment) user.openTool(1, "Brighten eyes");
        user.until(() -> page.processor != null);

        user.slide(page.getView().findViewById(R.id.sb_beauty), 0.7f);
        assertEquals(0.7f, page.processor.getStrength(), 0.001f);

        user.apply();
        assertEquals(27, user.lastStep().getEditType());
        assertEquals(70, user.lastStep().getProgress());
        assertEquals(Collections.singletonList(0.7f), user.lastStep().getParameters());
        user.undo();
        assertEquals(0, user.steps().size());
    }
}
