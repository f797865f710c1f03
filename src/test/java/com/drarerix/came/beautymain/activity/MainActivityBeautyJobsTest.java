/*
 * Checks the beauty editor end to end, each test starting from the 120 by 160 photo that
 * EditorRoute puts in the media store. Tools are opened and applied through the rule, and the
 * tests read results from the editor's editController (current image and edit steps), its
 * renderController display state, the share fragment's arguments and the intents the host records
 * as leaving the app. Small private helpers read the current bitmap and find views by visible
 * text, so the tests do not depend on view ids inside the tool panels. The rule's after step
 * presses back on the editor it opened, ending its session after each test.
 */
package com.drarerix.came.beautymain.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The beauty editor, opened from my works (or the album's link) with a photo: its tools from the
 * tool bar, undo, redo and compare, saving and sharing the saved file, and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBeautyJobsTest {

    @Rule
    public final EditorRoute route = new EditorRoute();
    private final AppHost host = route.host;
    /**
     * Set at the start of each test; the helpers below read it, so they work only after that.
     */
    private MainActivityBeauty editor;

    @Test
    public void opensThePhotoWithItsToolsReady() throws IOException {
        editor = route.openEditor();

        // 120 by 160 is the size of the photo EditorRoute.launchWithPhoto writes, so the editor
        // loaded it unscaled.
        assertEquals(120, editor.editController.getCurrentImage().getImage().getWidth());
        assertEquals(160, editor.editController.getCurrentImage().getImage().getHeight());
        ViewGroup scroll = (ViewGroup) editor.advanceTabFragment.getView();
        assertTrue(((ViewGroup) scroll.getChildAt(0)).getChildAt(0).isEnabled());
        // With no step yet, undo is hidden, and the click-catching overlay is gone, so the tool
        // bar takes taps.
        assertEquals(View.GONE, editor.findViewById(R.id.view_catch_click).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.ibtn_beauty_main_undo).getVisibility());
    }

    @Test
    public void theAppsOwnEditsChangeThePhoto() throws IOException {
        editor = route.openEditor();

        route.openTool(R.string.beauty_rotate);
        rotateButton().performClick();
        route.apply();
        // Each assert checks the size the last tool left. A rotate turns 120×160 into 160×120, a
        // 1:1 crop keeps the shorter side (120×120), and the frame grows each side by 10 to
        // 130×130.
        assertSize(160, 120);

        route.openTool(R.string.beauty_crop);
        clickText(editor.moduleFragment.getView(), "1:1");
        route.apply();
        assertSize(120, 120);

        route.openTool(R.string.beauty_frame);
        route.apply();
        assertSize(130, 130);

        route.openTool(R.string.beauty_elimination);
        // Elimination can't be applied until a stroke marks an area on the mask.
        assertFalse(route.view(R.id.ibtn_beauty_apply).isEnabled());
        route.stroke(route.view(R.id.mask_image_view), 0.3f, 0.3f, 0.6f, 0.6f);
        assertTrue(route.view(R.id.ibtn_beauty_apply).isEnabled());
        route.apply();
        // Rotate, crop, frame and elimination make four steps.
        assertEquals(4, editor.editController.getEditSteps().size());

        editor.baseEditRadio.performClick();
        host.settle(Duration.ofMillis(400));
        clickText(editor.baseTabFragment.getView(), editor.getString(R.string.beauty_taller));
        // Taller opens as its own activity, not a module fragment, so the route's openTool and
        // apply can't drive it.
        TallerActivity taller = (TallerActivity) host.settle(Duration.ofMillis(500));
        View bar = taller.seekBar;
        long now = SystemClock.uptimeMillis();
        // A press and release at 60% of the bar's width sets the stretch before OK.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.6f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.getWidth() * 0.6f, bar.getHeight() / 2f, 0));
        host.settle(Duration.ofMillis(300));
        clickText(taller.getWindow().getDecorView(), taller.getString(R.string.ok));
        assertTrue(host.settle(Duration.ofMillis(500)) == editor);
        assertEquals(130, current().getWidth());
        // Taller stretches only the height: the width stays 130 and the height grows past it,
        // adding a fifth step.
        assertTrue(current().getHeight() > 130);
        assertEquals(5, editor.editController.getEditSteps().size());
    }

    @Test
    public void undoRedoAndCompare() throws IOException {
        editor = route.openEditor();
        Bitmap original = current();
        route.openTool(R.string.beauty_frame);
        route.apply();
        Bitmap framed = current();

        route.undo();
        // sameAs compares pixels, so undo must give back the very pixels of the unframed photo.
        assertTrue(original.sameAs(current()));
        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_main_redo).performClick();
        assertTrue(framed.sameAs(current()));

        View compare = editor.findViewById(R.id.ibtn_beauty_main_contrast);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding compare switches the display to state 1; releasing it goes back to 0.
        assertEquals(1, editor.renderController.getDisplayState());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(0, editor.renderController.getDisplayState());
    }

    @Test
    public void aCancelledPressEndsLikeARelease() throws IOException {
        editor = route.openEditor();
        // each press ends in a cancel, as when the system takes the gesture over
        View compare = editor.findViewById(R.id.ibtn_beauty_main_contrast);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, editor.renderController.getDisplayState());
        // ACTION_CANCEL must restore state 0 just as ACTION_UP does, or the view would stay stuck
        // in compare mode.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertEquals(0, editor.renderController.getDisplayState());

        editor.baseEditRadio.performClick();
        host.settle(Duration.ofMillis(400));
        clickText(editor.baseTabFragment.getView(), editor.getString(R.string.beauty_taller));
        TallerActivity taller = (TallerActivity) host.settle(Duration.ofMillis(500));
        View controls = (View) taller.seekBar.getParent();
        // The photo is the first child of the view that holds the controls; pressing it hides the
        // controls.
        View photo = ((ViewGroup) controls.getParent()).getChildAt(0);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.INVISIBLE, controls.getVisibility());
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertEquals(View.VISIBLE, controls.getVisibility());
        // After the cancel the controls are back and the photo is not left in its pressed state.
        assertFalse(photo.isPressed());
        clickText(controls, taller.getString(R.string.cancel));
        assertTrue(host.settle(Duration.ofMillis(500)) == editor);
    }

    @Test
    public void photoFromTheAlbumLinkIsSavedEditedAndTheSavedFileIsShared() throws IOException {
        // The photo is put in the media store first, then the editor is reached through the
        // browsable link instead of through home.
        route.launchWithPhoto();
        editor = route.openFromAlbumLink();
        // the device has room for the photo
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        route.openTool(R.string.beauty_rotate);
        rotateButton().performClick();
        route.apply();

        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_save).performClick();
        route.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);

        Fragment share = editor.getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        assertNotNull(share);
        String saved = share.getArguments().getString("EXTRA_SAVE_PIC_PATH");
        // The path the share page gets is the editor's own save path, and the file there holds the
        // rotated 160×120 image.
        assertEquals(editor.savePicPath, saved);
        Bitmap file = BitmapFactory.decodeFile(saved);
        assertEquals(160, file.getWidth());
        assertEquals(120, file.getHeight());
        assertTrue(share.getArguments().getBoolean("EXTRA_SAVE_PIC_SUCCESSFUL"));

        RecyclerView platforms = editor.findViewById(R.id.rv_share_platform);
        route.waitFor(() -> platforms.getChildCount() > 0);
        // The last platform row is tapped. The host records the intent sent out, and its
        // EXTRA_INTENT holds the send intent, as a chooser intent carries its target.
        platforms.getChildAt(platforms.getChildCount() - 1).performClick();
        route.waitFor(() -> !host.outsideIntents.isEmpty());
        Intent send = host.outsideIntents.get(host.outsideIntents.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(saved)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void leavingWithoutEditsClosesAtOnce() throws IOException {
        editor = route.openEditor();
        editor.findViewById(R.id.ibtn_beauty_exit).performClick();
        host.settle(Duration.ofMillis(400));
        // With no steps, exit finishes the editor without a dialog.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void leavingWithUnsavedEditsAsksFirst() throws IOException {
        editor = route.openEditor();
        route.openTool(R.string.beauty_frame);
        route.apply();
        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_exit).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One applied frame is enough for exit to ask before discarding; only the positive button
        // finishes.
        assertEquals(editor.getString(R.string.beauty_discard_edits), shadowOf(dialog).getMessage().toString());
        assertFalse(editor.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));
        assertTrue(editor.isFinishing());
    }

    /** The edited photo stays open behind while a gallery hands over another: that one opens as it is. */
    @Test
    public void aSecondPhotoOpensWithoutTheFirstOnesSteps() throws IOException {
        editor = route.openEditor();
        route.openTool(R.string.beauty_frame);
        route.apply();
        String second = DeviceMediaStore.takePhoto("Camera", "second.jpg", 80, 60, 2000L);
        // An ACTION_SEND for the 80×60 photo opens a new editor on top of the first one.
        Activity top = host.open(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(second))));
        assertTrue(top instanceof MainActivityBeauty);
        MainActivityBeauty other = (MainActivityBeauty) top;
        route.waitFor(() -> other.editController != null);
        assertEquals(80, other.editController.getCurrentImage().getImage().getWidth());
        // The new editor opens the 80-pixel-wide photo with no steps carried over from the framed
        // first one.
        assertTrue(other.editController.getEditSteps().isEmpty());
        // This editor is closed here, because route.editor still refers to the first one, which
        // the rule closes.
        other.onBackPressed();
        host.settle(Duration.ofMillis(200));
    }

    private View rotateButton() {
        ViewGroup panel = (ViewGroup) ((ViewGroup) editor.moduleFragment.getView()).getChildAt(0);
        // title, the page's own rows, slider, cancel and apply
        ViewGroup actions = (ViewGroup) panel.getChildAt(panel.getChildCount() - 3);
        // Its first child is the control that turns the photo; the tests expect 120×160 to become
        // 160×120 after it.
        return actions.getChildAt(0);
    }

    private Bitmap current() {
        return editor.editController.getCurrentImage().getImage();
    }

    private void assertSize(int width, int height) {
        assertEquals(width, current().getWidth());
        assertEquals(height, current().getHeight());
    }

    private static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull(text, found);
        found.performClick();
    }

    private static View findText(View view, String text) {
        // A depth-first, pre-order search for exact text; the first match wins, so a label that
        // appears twice resolves to the earlier view in the tree.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match gives null, which clickText turns into an assertion failure named by the text.
        return null;
    }
}
