/*
 * Tests for the soft-focus page, run with native graphics so that bitmaps hold real pixels, on a
 * fixed 360×640 dp xhdpi screen. open waits until the controller has an effect and loading is
 * hidden. The tests compare pixels of the shown or applied image with the source, use the hand
 * mode's strokes and undo, and check the model download through a local AppServer. changedShare
 * gives the share of clearly changed pixels in a box.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drarerix.came.beautymain.activity.EditorRoute;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.server.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Soft focus: the automatic mode blurs around the subject, the hand mode takes the user's strokes
 * with undo, the effect that needs the segmentation model downloads it, and apply keeps the effect
 * and its strength in the step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SoftFocusJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();

    private SoftFocusFragment open() throws Exception {
        route.openEditor();
        SoftFocusFragment page = (SoftFocusFragment) route.openTool(R.string.beauty_soft_focus);
        // The page shows a loading view while it works, so the test waits until it is hidden as
        // well as for an effect to be present.
        route.waitFor(() -> page.controller.hasEffect() && page.loadingView.getVisibility() != View.VISIBLE);
        return page;
    }

    @Test
    public void autoModeBlursAroundTheFaceAndApplyKeepsEffectAndStrength() throws Exception {
        SoftFocusFragment page = open();
        route.slide(page.strengthBar, 0.95f);
        int strength = page.strengthBar.getProgress();
        route.waitFor(() -> page.loadingView.getVisibility() != View.VISIBLE);
        route.host.settle(Duration.ofMillis(300));

        Bitmap photo = page.controller.getSourceBitmap().getImage();
        Bitmap shown = page.controller.getImageData().getImage();
        // the face the detector finds (36..84 across, 40..88 down) stays sharp, the edge is blurred
        assertTrue(changedShare(photo, shown, 40, 44, 80, 84) < 0.15f);
        // A strip 6 pixels wide down the left edge, 160 rows tall, must have more than 30% of its
        // pixels changed.
        assertTrue(changedShare(photo, shown, 0, 0, 6, 160) > 0.3f);

        route.apply();
        ImageStackModel step = route.lastStep();
        assertEquals("bokeh", step.getItemName());
        assertEquals(strength, step.getProgress());
    }

    @Test
    public void everyApplyKeepsTheFullSizeEffectAtTheStrengthShown() throws Exception {
        route.openEditor();
        Bitmap photo = ControllerRegistry.getInstance().getCurrentImage().getImage();
        // Seven rounds: the first five apply the page's default strength, the sixth slides to 30%
        // and the seventh to 60%.
        for (int i = 0; i < 7; i++) {
            SoftFocusFragment page = (SoftFocusFragment) route.openTool(R.string.beauty_soft_focus);
            route.waitFor(() -> page.controller.isAutoAdjusted() && !page.busy && page.loadingView.getVisibility() != View.VISIBLE);
            if (i >= 5) {
                route.slide(page.strengthBar, i == 5 ? 0.3f : 0.6f);
                route.waitFor(() -> !page.busy && page.loadingView.getVisibility() != View.VISIBLE);
            }
            route.apply();
            Bitmap step = ControllerRegistry.getInstance().getCurrentImage().getImage();
            // the face as in the photo, pixel for pixel
            assertTrue("open " + i, Bitmap.createBitmap(step, 40, 44, 40, 40).sameAs(Bitmap.createBitmap(photo, 40, 44, 40, 40)));
            // the page's full-size work at the strength the bar shows gives the same picture
            page.applyEffect();
            assertTrue("open " + i, step.sameAs(page.controller.getImageData().getImage()));
        }
    }

    @Test
    public void handModeTakesTheFirstStrokeWhichUndoTakesBack() throws Exception {
        SoftFocusFragment page = open();
        route.view(R.id.rbtn_beauty_bar_hand).performClick();
        route.host.settle(Duration.ofMillis(500));
        View undo = route.view(R.id.ibtn_beauty_undo);
        // Undo stays hidden until the first hand stroke.
        assertEquals(View.GONE, undo.getVisibility());

        // A diagonal stroke from 10% to 90% of the focus view on both axes.
        route.stroke(page.focusView, 0.1f, 0.1f, 0.9f, 0.9f);
        route.waitFor(() -> undo.getVisibility() == View.VISIBLE);
        assertTrue(page.controller.canUndo());

        undo.performClick();
        route.waitFor(() -> undo.getVisibility() == View.GONE);
        assertFalse(page.controller.canUndo());
    }

    @Test
    public void aTapInHandModeIsTakenAsAStroke() throws Exception {
        SoftFocusFragment page = open();
        route.view(R.id.rbtn_beauty_bar_hand).performClick();
        View undo = route.view(R.id.ibtn_beauty_undo);
        route.waitFor(() -> !page.autoMode && !page.busy);

        long now = SystemClock.uptimeMillis();
        float x = page.focusView.getWidth() / 2f;
        float y = page.focusView.getHeight() / 2f;
        // Down and up at the same centre point, 60 ms apart, with no move between them.
        page.focusView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.focusView.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        route.waitFor(() -> undo.getVisibility() == View.VISIBLE);
        assertTrue(page.controller.canUndo());
    }

    @Test
    public void theEffectThatNeedsTheModelDownloadsItFirst() throws Exception {
        // A local server is started before the page opens, so the model request below goes to it.
        AppServer server = AppHost.startServer();
        SoftFocusFragment page = open();
        // The model body is four bytes published for type 9; the test only checks that the
        // download finishes and that the request named that type.
        server.publish("/models/segment?type=9", new byte[]{7, 7, 7, 7});
        RecyclerView effects = (RecyclerView) route.view(R.id.rv_defocus_list);
        View haze = null;
        // Finds the Haze row among the laid-out children by its shown name.
        for (int i = 0; i < effects.getChildCount(); i++) {
            TextView name = effects.getChildAt(i).findViewById(R.id.tv_name);
            if (name.getText().toString().equals("Haze")) {
                haze = effects.getChildAt(i);
            }
        }

        haze.performClick();
        route.host.settle(Duration.ofMillis(300));
        // not chosen before the model is there; without Wi-Fi the user is asked first
        assertEquals(101, page.currentEntity.mEffectId);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.cloud_album_dialog_wifi_tips_download),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        route.waitFor(ImageSegmentExecutor::isModelDownloaded);
        // reduce((a, b) -> b) keeps the last request to /models/segment, whose type parameter must
        // be 9.
        assertEquals("9", server.received().stream().filter(r -> r.path.equals("/models/segment"))
                .reduce((a, b) -> b).get().query.get("type"));

        // With the model present, a second click chooses the effect, making 103 current.
        haze.performClick();
        route.waitFor(() -> page.loadingView.getVisibility() != View.VISIBLE);
        assertEquals(103, page.currentEntity.mEffectId);
        assertEquals("Haze", page.defocusNameText.getText().toString());
        // Identity comparison: the shown image must be a separate bitmap from the source once the
        // effect runs.
        assertFalse(page.controller.getImageData() == page.controller.getSourceBitmap());
    }

    /** The share of pixels in the area that differ clearly between the two images. */
    private static float changedShare(Bitmap a, Bitmap b, int left, int top, int right, int bottom) {
        // Counts pixels whose red or blue channel differs by more than 60 of 255; green and alpha
        // are ignored. The box is half-open, so right and bottom are excluded. An empty box
        // divides 0 by 0f and gives NaN.
        int changed = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(q)) > 60 || Math.abs(Color.blue(p) - Color.blue(q)) > 60) {
                    changed++;
                }
            }
        }
        return changed / (float) ((right - left) * (bottom - top));
    }
}
