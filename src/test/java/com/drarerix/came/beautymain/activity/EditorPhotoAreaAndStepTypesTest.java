package com.drarerix.came.beautymain.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The editor opened from my works: its photo area on a phone screen, and the edit type that each
 * tool's step carries, which the editor reads back from the steps.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPhotoAreaAndStepTypesTest {

    private final EditorSteps user = new EditorSteps();

    @After
    public void leave() {
        user.leave();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void photoAreaKeepsTheRoomBetweenTheTopBarAndTheBottomPanel() throws Exception {
        user.launchWithPhoto();
        MainActivityBeauty editor = user.openEditor();

        View area = editor.findViewById(R.id.fl_face_area);
        View surface = editor.findViewById(R.id.surface_view_beauty);
        assertEquals(720, surface.getWidth());
        // the photo keeps more than half of the 1280 px high screen
        assertTrue("photo area height " + surface.getHeight(), surface.getHeight() > 640);
        assertEquals(editor.findViewById(R.id.rl_beauty_top_bar).getBottom(), area.getTop());
        View panel = editor.findViewById(R.id.ll_beauty_bottom_panel);
        assertEquals(panel.getTop(), area.getBottom());
        assertEquals(editor.findViewById(R.id.rl_beauty_main_root).getHeight(), panel.getBottom());
        // the tool tabs in the panel keep their room too
        assertTrue(editor.findViewById(R.id.fl_beauty_tab_contaner).getHeight() >= 240);
    }

    @Test
    public void eachToolsStepCarriesItsEditTypeAndUndoRemovesIt() throws Exception {
        user.launchWithPhoto();
        user.openEditor();
        Object[][] tools = {
                {0, "Dispersion", 39}, {0, "Particles", 41}, {0, "Erase", 45}, {0, "Soft focus", 2}, {0, "Frame", 46},
                {1, "Smooth", 20}, {1, "Skin tone", 21}, {1, "Slim", 23}, {1, "Reshape", 32},
                {1, "Eyes", 26}, {1, "Brighten eyes", 27}, {1, "Nose", 30}, {1, "Whiten teeth", 29},
                {1, "Contour", 24},
        };
        for (Object[] tool : tools) {
            String name = (String) tool[1];
            user.openTool((Integer) tool[0], name);
            if (name.equals("Erase")) {
                // the pen applies once something is painted
                stroke(user.editor.moduleFragment.getView().findViewById(R.id.mask_image_view));
            }
            int toasts = ShadowToast.shownToastCount();
            user.apply();
            if (name.equals("Erase")) {
                // leaving the tool, the pen names itself
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("消除笔", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(name, 1, user.steps().size());
            assertEquals(name, tool[2], user.lastStep().getEditType());
            user.undo();
            assertEquals(name, 0, user.steps().size());
        }
    }

    private void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 160, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 180, 0));
        user.host.settle(Duration.ofMillis(300));
        assertTrue(user.editor.moduleFragment.getView().findViewById(R.id.ibtn_beauty_apply).isEnabled());
    }
}
