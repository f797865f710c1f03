/*
 * Checks the editor opened from my works through the EditorRoute rule, which opens the editor,
 * opens tools, applies and undoes, and exposes the recorded steps. One test measures the photo
 * area's layout on a 360 by 640 dp screen at xhdpi. The other two apply tools and check the edit
 * type, and for AI beauty the strength, on each new step. The step list is shared within a test,
 * so every tool undoes its step before the next one runs.
 */
package com.drarerix.came.beautymain.activity;

import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The editor opened from my works: its photo area on a phone screen, and the edit type (and AI
 * beauty's strength) that each tool's step carries, which the editor reads back from the steps.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPhotoAreaAndStepTypesTest {

    /**
     * The rule's route object keeps the opened editor and its step history for the whole test.
     */
    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void photoAreaKeepsTheRoomBetweenTheTopBarAndTheBottomPanel() throws Exception {
        MainActivityBeauty editor = route.openEditor();

        View area = editor.findViewById(R.id.fl_face_area);
        View surface = editor.findViewById(R.id.surface_view_beauty);
        assertEquals(720, surface.getWidth());
        // the photo keeps more than half of the 1280 px high screen
        assertTrue("photo area height " + surface.getHeight(), surface.getHeight() > 640);
        // These three checks require the top bar, photo area and bottom panel to be stacked with
        // no gap and to end at the root's bottom.
        assertEquals(editor.findViewById(R.id.rl_beauty_top_bar).getBottom(), area.getTop());
        View panel = editor.findViewById(R.id.ll_beauty_bottom_panel);
        assertEquals(panel.getTop(), area.getBottom());
        assertEquals(editor.findViewById(R.id.rl_beauty_main_root).getHeight(), panel.getBottom());
        // the tool tabs in the panel keep their room too
        assertTrue(editor.findViewById(R.id.fl_beauty_tab_contaner).getHeight() >= 240);
    }

    @Test
    public void aiBeautyStepCarriesTheStrengthApplied() throws Exception {
        route.openEditor();
        route.openTool(R.string.ai_beauty);
        // the AI result is in
        route.waitFor(() -> !route.view(R.id.clickBarrier).isClickable());
        // Sliding to the middle gives strength 0.5, which the step is expected to carry as its
        // only parameter, with edit type 36.
        route.slide(route.view(R.id.ai_beauty_seek_bar), 0.5f);
        route.apply();
        assertEquals(36, route.lastStep().getEditType());
        assertEquals(Collections.singletonList(0.5f), route.lastStep().getParameters());
    }

    @Test
    public void eachToolCancelsWithoutAStepAndItsStepCarriesItsEditTypeWhichUndoRemoves() throws Exception {
        route.openEditor();
        // Each row pairs a tool's title string with the edit type its step is expected to carry;
        // adjust, crop and rotate are all expected to give 0.
        int[][] tools = {
                {R.string.beauty_adjust, 0}, {R.string.beauty_crop, 0}, {R.string.beauty_rotate, 0},
                {R.string.beauty_dispersion, 39}, {R.string.beauty_particle, 41}, {R.string.beauty_elimination, 45},
                {R.string.beauty_soft_focus, 2}, {R.string.beauty_frame, 46},
                {R.string.beauty_smooth, 20}, {R.string.beauty_skin_tone, 21}, {R.string.slim, 23},
                {R.string.remold_title, 32}, {R.string.beauty_eyes, 26}, {R.string.beauty_eyes_brighten, 27},
                {R.string.beauty_nose, 30}, {R.string.beauty_teeth_whiten, 29}, {R.string.beauty_contouring, 24},
        };
        for (int[] tool : tools) {
            String name = route.editor.getString(tool[0]);
            route.openTool(tool[0]);
            route.view(R.id.ibtn_beauty_cancel).performClick();
            // Waiting for moduleFragment to clear makes sure the tool has fully closed before the
            // step count is read and the tool reopened.
            route.waitFor(() -> route.editor.moduleFragment == null);
            assertEquals(name, 0, route.steps().size());

            route.openTool(tool[0]);
            // The eraser tool's apply button stays disabled until a stroke is painted, so a
            // diagonal stroke from 0.3 to 0.6 of the view is drawn first.
            if (tool[0] == R.string.beauty_elimination) {
                // the pen applies once something is painted
                route.stroke(route.view(R.id.mask_image_view), 0.3f, 0.3f, 0.6f, 0.6f);
                assertTrue(route.view(R.id.ibtn_beauty_apply).isEnabled());
            }
            // The toast count is taken before applying, so exactly one new toast is expected from
            // leaving the eraser tool.
            int toasts = ShadowToast.shownToastCount();
            route.apply();
            if (tool[0] == R.string.beauty_elimination) {
                // leaving the tool, the pen names itself
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("消除笔", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(name, 1, route.steps().size());
            assertEquals(name, tool[1], route.lastStep().getEditType());
            // Undo must bring the count back to 0, otherwise the next tool's 0 and 1 step checks
            // would be off by one.
            route.undo();
            assertEquals(name, 0, route.steps().size());
        }
    }
}
