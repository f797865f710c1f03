package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagicActivityJobsTest {
    private final AppHost host = new AppHost();

    /** The user leaves every page, the editor last, which ends its session. */
    @After
    public void leave() {
        for (int i = 0; i < 10 && host.top() != null; i++) {
            host.top().finish();
            host.settle(Duration.ofMillis(100));
        }
    }
    static final int PHOTO = Color.rgb(200, 120, 90);

    /** Opens the editor on a 120x160 photo, as the album does (with the scrawl flag when asked). */
    static Activity openEditor(AppHost host, boolean scrawl) throws Exception {
        host.launch();
        assertTrue(host.await(() -> host.top() instanceof ActivityHome, Duration.ofSeconds(10)));
        Activity home = host.top();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(home.getExternalFilesDir(null), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return host.start(new Intent(home, MainActivityBeauty.class)
                .putExtra("EXTRA_IMAGE_PATH", photo.getAbsolutePath()).putExtra("EXTRA_TO_SCRAWL", scrawl));
    }

    /** A finger stroke across the middle of the view, left to right. */
    static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * 0.2f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, v.getWidth() * 0.5f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, v.getWidth() * 0.8f, y, 0));
    }

    static void tap(View v, float xFraction) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * xFraction, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, v.getWidth() * xFraction, v.getHeight() / 2f, 0));
    }

    private static SharedPreferences penPrefs() {
        return AppHost.app().getSharedPreferences("magic_pen_prefs", 0);
    }

    @Test
    public void brushPenDrawsUndoesRedoesAndAppliesToThePhoto() throws Exception {
        MagicActivity magic = (MagicActivity) openEditor(host, true);
        View undo = magic.findViewById(R.id.ibtn_scrawl_undo);
        View redo = magic.findViewById(R.id.ibtn_scrawl_redo);
        assertTrue(magic.findViewById(R.id.btn_scrawl_live).isSelected());
        assertEquals(2, magic.penAdapter.getItemCount());
        assertTrue("the page is usable once the pen is loaded", magic.findViewById(R.id.ibtn_beauty_apply).isEnabled());

        magic.findViewById(R.id.btn_scrawl_brush).performClick();
        host.settle(Duration.ofMillis(1000));
        assertTrue(magic.findViewById(R.id.btn_scrawl_brush).isSelected());
        assertEquals(View.VISIBLE, magic.findViewById(R.id.sb_scrawl_pen_size).getVisibility());
        assertEquals(3, magic.penRecycler.getChildCount());
        magic.penRecycler.getChildAt(1).performClick();
        host.settle(Duration.ofMillis(300));
        assertTrue(magic.penRecycler.getChildAt(1).isSelected());
        ((SeekBar) magic.findViewById(R.id.sb_scrawl_pen_size)).setProgress(90);

        stroke(magic.penSurfaceView);
        host.settle(Duration.ofMillis(300));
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
        Activity top = host.settle(Duration.ofMillis(1000));
        assertTrue(top instanceof MainActivityBeauty);
        assertEquals(Activity.RESULT_OK, shadowOf(magic).getResultCode());
        assertEquals(33, ControllerRegistry.getInstance().getEditSteps().get(0).getEditType());
        Bitmap result = ControllerRegistry.getInstance().getCurrentImage().getImage();
        int blue = Color.rgb(45, 127, 249);
        assertEquals(blue, result.getPixel(60, 80));
        assertEquals("a wide pen at size 90", blue, result.getPixel(60, 89));
        assertEquals(PHOTO, result.getPixel(5, 5));
        assertEquals(2, penPrefs().getInt("mode", -1));
        assertEquals(2002, penPrefs().getInt("brush_pen_id", -1));
        assertEquals(90, penPrefs().getInt("pen_size", -1));

        // the pen page opens again on the brush pen chosen
        magic = (MagicActivity) host.start(new Intent(top, MagicActivity.class));
        assertTrue(magic.findViewById(R.id.btn_scrawl_brush).isSelected());
        assertEquals(1, magic.brushIndex);
    }

    @Test
    public void eraserSizeIsKeptAndCancelAsksBeforeDroppingStrokes() throws Exception {
        MagicActivity magic = (MagicActivity) openEditor(host, true);
        magic.findViewById(R.id.ibtn_scrawl_eraser).performClick();
        host.settle(Duration.ofMillis(1000));
        assertTrue(magic.findViewById(R.id.ibtn_scrawl_eraser).isSelected());
        assertEquals(View.VISIBLE, magic.findViewById(R.id.rl_scrawl_erasera).getVisibility());
        assertEquals(View.GONE, magic.findViewById(R.id.rl_scrawl_pen_list).getVisibility());
        tap(magic.findViewById(R.id.ctv_scrawl_erasera_size), 0.95f);
        stroke(magic.penSurfaceView);
        host.settle(Duration.ofMillis(300));

        magic.findViewById(R.id.ibtn_beauty_cancel).performClick();
        host.settle(Duration.ofMillis(300));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(magic.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity top = host.settle(Duration.ofMillis(500));
        assertTrue(top instanceof MainActivityBeauty);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(magic).getResultCode());
        assertTrue(ControllerRegistry.getInstance().getEditSteps().isEmpty());
        assertEquals(4, penPrefs().getInt("eraser_size", -1));
        assertEquals("the mode before the eraser is kept", 0, penPrefs().getInt("mode", -1));
    }
}
