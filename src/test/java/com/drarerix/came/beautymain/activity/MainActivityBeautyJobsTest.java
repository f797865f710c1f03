package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drarerix.came.beautymain.fragment.RelightFragment;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The beauty editor, opened with a photo as the album opens it: its tools from the tool bar, undo,
 * redo and compare, saving and sharing, and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBeautyJobsTest {

    private final AppHost host = new AppHost();
    private MainActivityBeauty editor;

    /**
     * The user leaves the editor, which ends its editing session.
     */
    @After
    public void leave() {
        if (editor != null && !editor.isFinishing()) {
            editor.onBackPressed();
            host.settle(Duration.ofMillis(200));
        }
    }

    @Test
    public void opensThePhotoWithItsToolsReady() throws IOException {
        open();

        assertEquals(120, editor.editController.getCurrentImage().getImage().getWidth());
        assertEquals(160, editor.editController.getCurrentImage().getImage().getHeight());
        assertTrue(tool(1, 0).isEnabled());
        assertEquals(View.GONE, editor.findViewById(R.id.view_catch_click).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.ibtn_beauty_main_undo).getVisibility());
    }

    @Test
    public void everyToolPageCancelsAndApplies() throws IOException {
        open();
        for (int tab = 0; tab < 2; tab++) {
            showTab(tab);
            for (int i = 0; i < tools(tab).getChildCount(); i++) {
                String name = ((Button) tools(tab).getChildAt(i)).getText().toString();
                // these open pages of their own
                if (name.equals("Taller") || name.equals("Magic pen") || name.equals("Mosaic")) {
                    continue;
                }
                int steps = editor.editController.getEditSteps().size();
                openTool(tab, i);
                pageButton(R.id.ibtn_beauty_cancel).performClick();
                waitFor(() -> editor.moduleFragment == null);
                assertNull(name, editor.moduleFragment);
                assertEquals(name, steps, editor.editController.getEditSteps().size());

                openTool(tab, i);
                boolean paid = editor.moduleFragment instanceof RelightFragment;
                pageButton(R.id.ibtn_beauty_apply).performClick();
                if (paid) {
                    // relight is sold: unpaid, apply asks for the purchase and adds nothing
                    host.settle(Duration.ofMillis(500));
                    assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("relight"));
                    assertEquals(steps, editor.editController.getEditSteps().size());
                    pageButton(R.id.ibtn_beauty_cancel).performClick();
                    waitFor(() -> editor.moduleFragment == null);
                    continue;
                }
                waitFor(() -> editor.moduleFragment == null);
                assertNull(name, editor.moduleFragment);
                assertEquals(name, steps + 1, editor.editController.getEditSteps().size());
            }
        }
    }

    @Test
    public void theAppsOwnEditsChangeThePhoto() throws IOException {
        open();
        showTab(0);

        openTool(0, indexOf(0, "Soft focus"));
        TextView effectName = editor.moduleFragment.getView().findViewById(R.id.tv_beauty_defocus_name);
        assertEquals("Bokeh", effectName.getText().toString());
        // the preview is worked out in the background; the page's compare button shows with it
        waitFor(this::pageCompareShown);
        assertTrue(pageCompareShown());
        applyAndWait();
        assertEquals(1, editor.editController.getEditSteps().size());

        openTool(0, indexOf(0, "Rotate"));
        rotateButton().performClick();
        applyAndWait();
        assertSize(160, 120);

        openTool(0, indexOf(0, "Crop"));
        clickText(editor.moduleFragment.getView(), "1:1");
        applyAndWait();
        assertSize(120, 120);

        openTool(0, indexOf(0, "Frame"));
        applyAndWait();
        assertSize(130, 130);

        openTool(0, indexOf(0, "Erase"));
        assertFalse(pageButton(R.id.ibtn_beauty_apply).isEnabled());
        stroke(editor.moduleFragment.getView().findViewById(R.id.mask_image_view));
        assertTrue(pageButton(R.id.ibtn_beauty_apply).isEnabled());
        applyAndWait();
        assertEquals(5, editor.editController.getEditSteps().size());

        tool(0, indexOf(0, "Taller")).performClick();
        TallerActivity taller = (TallerActivity) host.settle(Duration.ofMillis(500));
        View bar = taller.seekBar;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.6f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.getWidth() * 0.6f, bar.getHeight() / 2f, 0));
        host.settle(Duration.ofMillis(300));
        clickText(taller.getWindow().getDecorView(), taller.getString(R.string.ok));
        assertTrue(host.settle(Duration.ofMillis(500)) == editor);
        assertEquals(130, current().getWidth());
        assertTrue(current().getHeight() > 130);
        assertEquals(6, editor.editController.getEditSteps().size());
    }

    @Test
    public void undoRedoAndCompare() throws IOException {
        open();
        Bitmap original = current();
        showTab(0);
        openTool(0, indexOf(0, "Frame"));
        applyAndWait();
        Bitmap framed = current();
        View undo = editor.findViewById(R.id.ibtn_beauty_main_undo);
        assertEquals(View.VISIBLE, undo.getVisibility());

        host.settle(Duration.ofMillis(400));
        undo.performClick();
        assertTrue(original.sameAs(current()));
        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_main_redo).performClick();
        assertTrue(framed.sameAs(current()));

        View compare = editor.findViewById(R.id.ibtn_beauty_main_contrast);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, editor.renderController.getDisplayState());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(0, editor.renderController.getDisplayState());
    }

    @Test
    public void saveWritesTheEditedPhotoAndOpensTheSharePage() throws IOException {
        open();
        // the device has room for the photo
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        showTab(0);
        openTool(0, indexOf(0, "Rotate"));
        rotateButton().performClick();
        applyAndWait();

        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_save).performClick();
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);

        Fragment share = editor.getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        assertNotNull(share);
        String saved = share.getArguments().getString("EXTRA_SAVE_PIC_PATH");
        assertEquals(editor.savePicPath, saved);
        Bitmap file = BitmapFactory.decodeFile(saved);
        assertEquals(160, file.getWidth());
        assertEquals(120, file.getHeight());
        assertTrue(share.getArguments().getBoolean("EXTRA_SAVE_PIC_SUCCESSFUL"));
    }

    @Test
    public void leavingWithUnsavedEditsAsksFirst() throws IOException {
        open();
        editor.findViewById(R.id.ibtn_beauty_exit).performClick();
        host.settle(Duration.ofMillis(400));
        assertTrue(editor.isFinishing());

        open();
        showTab(0);
        openTool(0, indexOf(0, "Frame"));
        applyAndWait();
        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_exit).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(editor.getString(R.string.beauty_discard_edits), shadowOf(dialog).getMessage().toString());
        assertFalse(editor.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(Duration.ofMillis(200));
        assertTrue(editor.isFinishing());
    }

    private void open() throws IOException {
        host.launch();
        // a later launch in the same process may stay longer on the start page
        waitFor(() -> host.top() instanceof ActivityHome);
        Activity home = host.top();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                bitmap.setPixel(x, y, (x / 10 + y / 10) % 2 == 0 ? Color.rgb(220, 170, 140) : Color.rgb(40, 60, 90));
            }
        }
        File photo = new File(home.getExternalFilesDir(null), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // as the album opens the editor for a picked photo
        Activity top = host.start(new Intent(home, MainActivityBeauty.class)
                .putExtra("EXTRA_IMAGE_PATH", photo.getAbsolutePath())
                .putExtra("IMAGE_STATISTICS_UUID", "1"));
        editor = (MainActivityBeauty) top;
        waitFor(() -> editor.editController != null);
        assertNotNull(editor.editController);
    }

    private void showTab(int tab) {
        (tab == 0 ? editor.baseEditRadio : editor.advanceEditRadio).performClick();
        host.settle(Duration.ofMillis(400));
    }

    private ViewGroup tools(int tab) {
        ViewGroup scroll = (ViewGroup) (tab == 0 ? editor.baseTabFragment : editor.advanceTabFragment).getView();
        return (ViewGroup) scroll.getChildAt(0);
    }

    private View tool(int tab, int index) {
        return tools(tab).getChildAt(index);
    }

    private int indexOf(int tab, String name) {
        for (int i = 0; i < tools(tab).getChildCount(); i++) {
            if (((Button) tool(tab, i)).getText().toString().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    /**
     * Taps the tool and waits for its page; a tutorial opened over it is closed with back.
     */
    private void openTool(int tab, int index) {
        host.settle(Duration.ofMillis(400));
        tool(tab, index).performClick();
        Activity top = host.settle(Duration.ofMillis(500));
        if (top != editor) {
            top.onBackPressed();
            host.settle(Duration.ofMillis(500));
        }
        waitFor(() -> editor.moduleFragment != null && editor.moduleFragment.getView() != null);
        assertNotNull(((Button) tool(tab, index)).getText().toString(), editor.moduleFragment.getView());
    }

    private View pageButton(int id) {
        return editor.moduleFragment.getView().findViewById(id);
    }

    private View rotateButton() {
        ViewGroup panel = (ViewGroup) ((ViewGroup) editor.moduleFragment.getView()).getChildAt(0);
        // title, the page's own rows, slider, cancel and apply
        ViewGroup actions = (ViewGroup) panel.getChildAt(panel.getChildCount() - 3);
        return actions.getChildAt(0);
    }

    private boolean pageCompareShown() {
        ViewGroup content = editor.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ImageButton && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private Bitmap current() {
        return editor.editController.getCurrentImage().getImage();
    }

    private void applyAndWait() {
        pageButton(R.id.ibtn_beauty_apply).performClick();
        waitFor(() -> editor.moduleFragment == null);
        assertNull(editor.moduleFragment);
    }

    private void assertSize(int width, int height) {
        assertEquals(width, current().getWidth());
        assertEquals(height, current().getHeight());
    }

    private void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 160, 140, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 180, 0));
        host.settle(Duration.ofMillis(300));
    }

    private static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull(text, found);
        found.performClick();
    }

    private static View findText(View view, String text) {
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
        return null;
    }

    /**
     * Background work is real: waits up to 5 s, running the main looper meanwhile.
     */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
    }
}
