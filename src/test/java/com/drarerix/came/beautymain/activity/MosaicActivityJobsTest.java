/*
 * Robolectric tests for the mosaic page, which each test reaches from the editor's tools through
 * the EditorRoute rule and its AppHost. The tests paint a free mosaic and apply it, tap the paid
 * mosaic, and cancel a press on the hold button. Applying is checked in the shared
 * ControllerRegistry, in MosaicPrefs and in the editor's current image. After each test, leave
 * finishes the open pages one at a time, so every test starts from a fresh editor session.
 */
package com.drarerix.came.beautymain.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.billing.activity.SubscribeActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import framework.common.prefs.MosaicPrefs;
import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MosaicActivityJobsTest {
    @Rule
    public final EditorRoute route = new EditorRoute();
    private final AppHost host = route.host;
    private MosaicActivity mosaic;

    /** The user leaves every page, the editor last, which ends its session. */
    @After
    public void leave() {
        // The bound of ten keeps the loop finite even if the stack never empties, and settling 100
        // ms after each finish lets host.top() move on to the page below.
        for (int i = 0; i < 10 && host.top() != null; i++) {
            host.top().finish();
            host.settle(Duration.ofMillis(100));
        }
    }

    /** Opens the mosaic page from the editor's tools; gives the editor. */
    private MainActivityBeauty openMosaic() throws Exception {
        MainActivityBeauty editor = route.openEditor();
        // Reuses the static helper of MagicActivityJobsTest, which opens the editor tool labelled
        // with the given string resource and returns the page it starts.
        mosaic = (MosaicActivity) MagicActivityJobsTest.openTool(host, editor, R.string.beauty_mosaic);
        return editor;
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out; callers only ask for
     * positions 0 and 1 of the two-item list.
     */
    private static View row(MosaicActivity mosaic, int position) {
        return mosaic.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void freeMosaicPaintsAtTheChosenSizeAndIsApplied() throws Exception {
        MainActivityBeauty editor = openMosaic();
        // Read before any stroke, so the last assertion can prove the mosaic left the corner at
        // (5, 5) unchanged.
        int corner = editor.editController.getCurrentImage().getImage().getPixel(5, 5);
        RecyclerView list = mosaic.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(mosaic, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, row(mosaic, 1).findViewById(R.id.paid_icon).getVisibility());
        View undo = mosaic.findViewById(R.id.ibtn_undo);
        View redo = mosaic.findViewById(R.id.ibtn_redo);
        // Undo stays hidden until a first stroke exists.
        assertEquals(View.GONE, undo.getVisibility());

        // A tap at 95% of the size control's width picks its largest size, which the pixel check
        // at (60, 89) depends on.
        MagicActivityJobsTest.tap(mosaic.findViewById(R.id.ctv_aiming_size), 0.95f);
        // A level stroke from 20% to 80% of the pen view's width, at half its height.
        route.stroke(mosaic.binding.magicPenView, 0.2f, 0.5f, 0.8f, 0.5f);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        // Settling 400 ms lets the undo take effect before redo is expected to be enabled.
        host.settle(Duration.ofMillis(400));
        assertTrue(redo.isEnabled());
        redo.performClick();
        host.settle(Duration.ofMillis(400));
        assertTrue(undo.isEnabled());

        mosaic.findViewById(R.id.ibtn_beauty_apply).performClick();
        // settle returns the page on top once the host is quiet, so applying must have closed the
        // mosaic page within one second.
        assertEquals(editor, host.settle(Duration.ofMillis(1000)));
        assertEquals(Activity.RESULT_OK, shadowOf(mosaic).getResultCode());
        // The registry's first edit step describes the applied mosaic, and the material id "1001"
        // is also recorded in MosaicPrefs.
        ImageStackModel step = ControllerRegistry.getInstance().getEditSteps().get(0);
        assertEquals(44, step.getEditType());
        assertEquals("1001", step.getMosaicName());
        assertTrue(MosaicPrefs.getMaterialIds().contains("1001"));
        Bitmap result = ControllerRegistry.getInstance().getCurrentImage().getImage();
        assertEquals(Color.WHITE, result.getPixel(60, 80));
        // (60, 89) lies nine pixels below (60, 80), on the stroke, so only a wide enough brush
        // turns it white.
        assertEquals("the largest size", Color.WHITE, result.getPixel(60, 89));
        assertEquals(corner, result.getPixel(5, 5));
    }

    @Test
    public void paidMosaicStaysLockedAndOffersTheSubscription() throws Exception {
        openMosaic();
        row(mosaic, 1).performClick();
        host.settle(Duration.ofMillis(300));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Unlock this mosaic", shadowOf(offer).getMessage().toString());
        // The positive button of the offer starts SubscribeActivity, whose SubSource extra names
        // the paid item "1002".
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity top = host.settle();
        assertTrue(top instanceof SubscribeActivity);
        assertEquals("mosaic_1002", top.getIntent().getStringExtra("SubSource"));
        top.onBackPressed();
        // Backing out of the subscription returns to the mosaic page, with "1001" still selected
        // and the paid row unmarked.
        assertEquals(mosaic, host.settle());
        assertEquals("1001", mosaic.viewModel.getSelectedMosaic().getValue().getId());
        assertEquals(View.VISIBLE, row(mosaic, 0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.INVISIBLE, row(mosaic, 1).findViewById(R.id.iv_select).getVisibility());

        // the eraser hides the pen mark; leaving without strokes needs no confirmation
        mosaic.binding.iconRadioButton.performClick();
        host.settle(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, row(mosaic, 0).findViewById(R.id.iv_select).getVisibility());
        // Without strokes, cancel closes the page straight away and sets RESULT_CANCELED.
        mosaic.findViewById(R.id.ibtn_beauty_cancel).performClick();
        assertTrue(host.settle(Duration.ofMillis(500)) instanceof MainActivityBeauty);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mosaic).getResultCode());
    }

    @Test
    public void aCancelledPressOnTheHoldButtonReleasesIt() throws Exception {
        openMosaic();
        route.stroke(mosaic.binding.magicPenView, 0.2f, 0.5f, 0.8f, 0.5f);
        View hold = mosaic.binding.buttonThird;
        assertEquals(View.VISIBLE, hold.getVisibility());
        // A down event at (5, 5) inside the button marks it pressed; the cancel that follows must
        // clear that state.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(hold.isPressed());
        // the press ends in a cancel, as when the system takes the gesture over
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertFalse(hold.isPressed());
    }
}
