package com.drarerix.came.beautymain.fragment;

import android.support.v7.widget.RecyclerView;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.came.beautymain.data.AdjustItemBean;
import com.drarerix.came.beautymain.widget.MirrorSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import beauty.effect.gl.controller.AdjustController;

import static org.junit.Assert.assertEquals;

/** The adjust tool: each item's slider value reaches the adjust effect and lands in the step. */
@RunWith(RobolectricTestRunner.class)
public class AdjustJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void itemValuesReachTheEffectAndLandInTheStep() throws Exception {
        route.openEditor();
        AdjustFragment page = (AdjustFragment) route.openTool(R.string.beauty_adjust);
        route.waitFor(() -> page.adjustListener != null);
        AdjustController effect = (AdjustController) page.adjustListener;
        MirrorSeekBar bar = page.getView().findViewById(R.id.sb_beauty);

        // brightness is two-way around the bar's middle: three quarters is +50
        route.slide(bar, 0.75f);
        assertEquals(50, effect.getValue(AdjustItemBean.AdjustTypeEnum.Type_Light));
        RecyclerView items = page.getView().findViewById(R.id.rv_adjust_list);
        items.getChildAt(2).performClick();
        // sharpen is one-way: a quarter of the bar is 25
        route.slide(bar, 0.25f);
        assertEquals(25, effect.getValue(AdjustItemBean.AdjustTypeEnum.Type_Sharpen));

        route.apply();
        assertEquals(1, route.steps().size());
        assertEquals(Arrays.asList(50f, 0f, 25f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), route.lastStep().getParameters());
    }
}
