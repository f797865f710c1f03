/*
 * Checks the reshape page: entering shows one toast with the tool's name, sliding sets the
 * engine's chin parameter, and apply stores one step.
 */
package com.drarerix.came.beautymain.fragment;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.meitu.core.openglEffect.MTTuneEffectParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import effect.common.engine.beauty.BeautyEngine;

import static org.junit.Assert.assertEquals;

/** Reshape: entering tells the tool's name; the chin the user slides to is drawn and kept. */
@RunWith(RobolectricTestRunner.class)
public class RemoldJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void enteringNamesTheToolAndApplyKeepsTheChin() throws Exception {
        route.openEditor();
        // The count is read before opening, so exactly one new toast must come from entering.
        int toasts = ShadowToast.shownToastCount();
        RemoldFragment page = (RemoldFragment) route.openTool(R.string.remold_title);
        // the base tells the page it was entered
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("面部重塑", ShadowToast.getTextOfLatestToast());

        route.slide(page.beautySeekBar, 0.8f);
        // Progress 100 is taken as the neutral middle; a progress of 160 gives a chin of 60, which
        // the engine must hold as 0.6.
        int chin = page.beautySeekBar.getProgress() - 100;
        BeautyEngine engine = (BeautyEngine) page.currentFilter;
        assertEquals(chin / 100f, engine.getFaceParams()[MTTuneEffectParam.FaceChin], 0.001f);

        route.apply();
        ImageStackModel step = route.lastStep();
        assertEquals(1, route.steps().size());
        // The step keeps the unscaled value, 60 in that example, at index RemoldFragment.ITEM_CHIN
        // of its parameters.
        assertEquals(chin, step.getParameters().get(RemoldFragment.ITEM_CHIN), 0.001f);
    }
}
