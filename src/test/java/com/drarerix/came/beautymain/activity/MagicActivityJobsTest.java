/*
 * Drives the magic pen page over a real editor session built by the EditorRoute rule, and checks
 * the page's buttons, its result code, the edit steps it leaves in the ControllerRegistry and what
 * it stores in the "magic_pen_prefs" preferences. Each test opens the editor, reaches the pen
 * through the static openTool helper, draws with EditorRoute.stroke and leaves through apply or a
 * confirmed cancel. The @After method finishes every page left open; JUnit then runs the rule's
 * after step, which only presses back on an editor that is not already finishing.
 */
package com.drarerix.came.beautymain.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The magic pen, opened from the editor's tools. */
@RunWith(RobolectricTestRunner.class)
public class MagicActivityJobsTest {
    @Rule
    public final EditorRoute route = new EditorRoute();
    private final AppHost host = route.host;

    /** The user leaves every page, the editor last, which ends its session. */
    @After
    public void leave() {
        // The cap of ten rounds ends the loop even if finishing a page never empties the stack;
        // each round settles 100 ms so the page below can come to the top.
        for (int i = 0; i < 10 && host.top() != null; i++) {
            host.top().finish();
            host.settle(Duration.ofMillis(100));
        }
    }

    /** Taps the named tool of the editor's edit tab; gives the page it opens. */
    static Activity openTool(AppHost host, MainActivityBeauty editor, int name) {
        // Only the edit tab is searched, unlike EditorRoute.openTool, which tries both tabs and
        // closes a tutorial with back.
        editor.baseEditRadio.performClick();
        host.settle(Duration.ofMillis(400));
        ViewGroup tools = (ViewGroup) ((ViewGroup) editor.baseTabFragment.getView()).getChildAt(0);
        // Every button whose text matches is tapped, with no break. If none matches, nothing is
        // tapped and the editor comes back, so a caller's cast to MagicActivity fails.
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (((Button) tools.getChildAt(i)).getText().toString().equals(editor.getString(name))) {
                tools.getChildAt(i).performClick();
            }
        }
        // The activity settle gives back is taken as the page now on top, here the pen page opened
        // by the tap.
        return host.settle(Duration.ofMillis(1000));
    }

    /**
     * A press and release 10 ms apart at xFraction of the view's width and half its height; 0.95
     * lands near the right end of the track.
     */
    static void tap(View v, float xFraction) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * xFraction, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, v.getWidth() * xFraction, v.getHeight() / 2f, 0));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Callers read with a default of -1, so a key the page never
     * wrote shows as -1.
     */
    private static SharedPreferences penPrefs() {
        return AppHost.app().getSharedPreferences("magic_pen_prefs", 0);
    }

    @Test
    public void theEditorsMagicPenDrawsUndoesRedoesAndAddsAStep() throws Exception {
        MainActivityBeauty editor = route.openEditor();
        MagicActivity magic = (MagicActivity) openTool(host, editor, R.string.beauty_magic_pen);
        View undo = magic.findViewById(R.id.ibtn_scrawl_undo);
        View redo = magic.findViewById(R.id.ibtn_scrawl_redo);
        // The page opens in live mode, whose adapter holds two pens.
        assertTrue(magic.findViewById(R.id.btn_scrawl_live).isSelected());
        assertEquals(2, magic.penAdapter.getItemCount());
        assertTrue("the page is usable once the pen is loaded", magic.findViewById(R.id.ibtn_beauty_apply).isEnabled());

        magic.findViewById(R.id.btn_scrawl_brush).performClick();
        host.settle(Duration.ofMillis(1000));
        assertTrue(magic.findViewById(R.id.btn_scrawl_brush).isSelected());
        assertEquals(View.VISIBLE, magic.findViewById(R.id.sb_scrawl_pen_size).getVisibility());
        // After switching to the brush, three pen rows are laid out; row 1 is chosen and is
        // expected to still be chosen on the next visit.
        assertEquals(3, magic.penRecycler.getChildCount());
        magic.penRecycler.getChildAt(1).performClick();
        host.settle(Duration.ofMillis(300));
        assertTrue(magic.penRecycler.getChildAt(1).isSelected());
        ((SeekBar) magic.findViewById(R.id.sb_scrawl_pen_size)).setProgress(90);

        // A horizontal stroke across the middle, from 20% to 80% of the width, makes one undoable
        // step, so undo turns on and redo stays off.
        route.stroke(magic.penSurfaceView, 0.2f, 0.5f, 0.8f, 0.5f);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        host.settle(Duration.ofMillis(400));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        host.settle(Duration.ofMillis(400));
        assertTrue(undo.isEnabled());

        magic.findViewById(R.id.ibtn_beauty_apply).performClick();
        // Apply returns to the editor with RESULT_OK; the editor opened with no steps, so the
        // pen's step is entry 0.
        assertEquals(editor, host.settle(Duration.ofMillis(1000)));
        assertEquals(Activity.RESULT_OK, shadowOf(magic).getResultCode());
        assertEquals(33, ControllerRegistry.getInstance().getEditSteps().get(0).getEditType());
        // These three values show the brush mode, the brush chosen above and size 90 were all
        // written on apply.
        assertEquals(2, penPrefs().getInt("mode", -1));
        assertEquals(2002, penPrefs().getInt("brush_pen_id", -1));
        assertEquals(90, penPrefs().getInt("pen_size", -1));

        // the pen page opens again on the brush pen chosen
        magic = (MagicActivity) openTool(host, editor, R.string.beauty_magic_pen);
        assertTrue(magic.findViewById(R.id.btn_scrawl_brush).isSelected());
        // The reopened page restores brushIndex 1 from the stored preferences.
        assertEquals(1, magic.brushIndex);
    }

    @Test
    public void eraserSizeIsKeptAndCancelAsksBeforeDroppingStrokes() throws Exception {
        MagicActivity magic = (MagicActivity) openTool(host, route.openEditor(), R.string.beauty_magic_pen);
        magic.findViewById(R.id.ibtn_scrawl_eraser).performClick();
        host.settle(Duration.ofMillis(1000));
        assertTrue(magic.findViewById(R.id.ibtn_scrawl_eraser).isSelected());
        assertEquals(View.VISIBLE, magic.findViewById(R.id.rl_scrawl_erasera).getVisibility());
        assertEquals(View.GONE, magic.findViewById(R.id.rl_scrawl_pen_list).getVisibility());
        // The tap at 95% of the size control's width is what makes the stored eraser size 4
        // checked below.
        tap(magic.findViewById(R.id.ctv_scrawl_erasera_size), 0.95f);
        route.stroke(magic.penSurfaceView, 0.2f, 0.5f, 0.8f, 0.5f);

        magic.findViewById(R.id.ibtn_beauty_cancel).performClick();
        host.settle(Duration.ofMillis(300));
        // Cancel with a stroke drawn shows a confirmation first, and the page stays open until it
        // is accepted.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(magic.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity top = host.settle(Duration.ofMillis(500));
        assertTrue(top instanceof MainActivityBeauty);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(magic).getResultCode());
        // Accepting the confirmation drops the stroke: RESULT_CANCELED and no step in the
        // registry.
        assertTrue(ControllerRegistry.getInstance().getEditSteps().isEmpty());
        assertEquals(4, penPrefs().getInt("eraser_size", -1));
        assertEquals("the mode before the eraser is kept", 0, penPrefs().getInt("mode", -1));
    }
}
