package com.drarerix.came.beautymain.fragment;

import android.graphics.RectF;
import android.view.View;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import framework.core.effect.controller.RelightController;

import static org.junit.Assert.assertEquals;

/** Relight: the light starts on the photo, the title shows its strength and a drag moves it. */
@RunWith(RobolectricTestRunner.class)
public class RelightJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    @Test
    public void theLightStartsOnThePhotoAndFollowsTheUser() throws Exception {
        route.openEditor();
        RelightFragment page = (RelightFragment) route.openTool(R.string.beauty_relight);
        RelightController light = (RelightController) page.currentFilter;
        route.waitFor(() -> page.lightSourceView.getVisibility() == View.VISIBLE);
        // the effect's own starting place, the middle of the photo, not its corner
        assertEquals(0.5f, light.getLightCenter()[0], 0.001f);
        assertEquals(0.5f, light.getLightCenter()[1], 0.001f);

        SeekBar strength = (SeekBar) route.view(R.id.sb_beauty);
        route.slide(strength, 0.7f);
        assertEquals("Light " + strength.getProgress(), page.titleView.getText().toString());

        route.stroke(page.lightSourceView, 0.5f, 0.5f, 0.3f, 0.4f);
        // the light is kept as a share of the photo, which lies fitted and centred on the surface
        RectF photo = page.surfaceView.getMTGLRenderer().getImageBounds();
        assertEquals((page.lightSourceView.getWidth() * 0.3f - photo.left) / photo.width(), light.getLightCenter()[0], 0.01f);
        assertEquals((page.lightSourceView.getHeight() * 0.4f - photo.top) / photo.height(), light.getLightCenter()[1], 0.01f);
        route.host.settle(Duration.ofMillis(200));
    }
}
