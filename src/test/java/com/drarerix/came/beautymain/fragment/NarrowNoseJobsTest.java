/*
 * Tests for the narrow-nose page. The first test slides to a high and then a low strength and
 * waits each time until the controller's image stack holds the new value and the bar is enabled
 * again. It then checks that apply stores one step with that strength. The second test pinches,
 * drags and pinches back on the photo and reads the view's scale and projection matrix. The pinch
 * and touch helpers build two-finger events on a horizontal line through the view's centre.
 */
package com.drarerix.came.beautymain.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.widget.gesturewidget.GestureImageView;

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
        // The value is read back from the bar instead of computed from 0.8, so the test does not
        // depend on the bar's range.
        int strength = bar.getProgress();
        assertTrue(strength > 50);
        List<ImageStackModel> worked = page.noseController.getImageStack();
        // The wait needs both the re-enabled bar and the newest stack entry carrying this
        // strength; the lambda reads the same list object on every poll.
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
        // The parameter is the progress divided by 100; a progress of 30 is kept as 0.3.
        assertEquals(Collections.singletonList(second / 100f), step.getParameters());
    }

    @Test
    public void zoomingBackOutAfterAMoveCentresThePhotoAgain() throws Exception {
        route.openEditor();
        NarrowNoseFragment page = (NarrowNoseFragment) route.openTool(R.string.beauty_nose);
        GestureImageView photo = page.processView;

        // Spreading the fingers from 100 to 300 pixels triples their distance, so the scale must
        // exceed 1.5.
        pinch(photo, 100, 300);
        assertTrue(photo.getCurrentScaleX() > 1.5f);
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 25 right and 10 down each, ending 100 right and 40 down from the centre at
        // the up event.
        for (int i = 1; i <= 4; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x + 25 * i, y + 10 * i, 0));
        }
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x + 100, y + 40, 0));
        // Entries 12 and 13 of the matrix are read as the horizontal and vertical offsets; after
        // the drag the horizontal one is positive.
        assertTrue(photo.getProjectMatrix()[12] > 0f);

        // Closing from 400 to 100 pixels shrinks past the start, and the view must settle at scale
        // 1 with both offsets back at 0.
        pinch(photo, 400, 100);
        assertEquals(1f, photo.getCurrentScaleX(), 0f);
        assertEquals(0f, photo.getProjectMatrix()[12], 0f);
        assertEquals(0f, photo.getProjectMatrix()[13], 0f);
    }

    /** Two fingers on a line through the view's middle, spread from one distance to the other. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, 0, MotionEvent.ACTION_DOWN, 1, fromSpan);
        // Pointer index 1 shifted into the action's index bits tells the view that the second
        // pointer went down; the pointer-up event below uses the same encoding.
        touch(view, now, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fromSpan);
        for (int i = 1; i <= 8; i++) {
            // Eight steps move the span evenly; for 100 to 300, step i has a span of 100 + 25·i.
            touch(view, now, 10 * i, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * i / 8);
        }
        touch(view, now, 90, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, toSpan);
        touch(view, now, 100, MotionEvent.ACTION_UP, 1, toSpan);
    }

    /**
     * Builds one event whose pointers sit at the view's centre, minus and plus half the span
     * horizontally. With one finger, only the left spot is used. All pointers share the event time
     * down + after.
     */
    private static void touch(View view, long down, long after, int action, int fingers, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = view.getWidth() / 2f + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = view.getHeight() / 2f;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, fingers, properties, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0));
    }
}
