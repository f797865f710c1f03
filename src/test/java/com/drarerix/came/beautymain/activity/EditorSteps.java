package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.fragment.BaseBeautyModuleFragment;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the editor's tools do as a user: a photo taken on the device is opened from
 * home through my works into the editor; a tool is tapped on its tab, its slider moved, applied
 * and undone. The app's background threads are real, so waiting polls the host for up to 5 s.
 */
public final class EditorSteps {
    public final AppHost host = new AppHost();
    public MainActivityBeauty editor;

    /** Takes a photo with the device's camera app and starts this app from its launcher. */
    public ActivityHome launchWithPhoto() throws IOException {
        DeviceMediaStore.install();
        // the click guard keeps its last click in a static field, left by an earlier test
        ClickGuard.isFastClick(Long.MIN_VALUE);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceMediaStore.takePhoto("Camera", "face.jpg", 120, 160, 1000L);
        host.launch();
        until(() -> host.top() instanceof ActivityHome);
        return (ActivityHome) host.top();
    }

    /** From home: my works, the photo, and the editor with the photo open. */
    public MainActivityBeauty openEditor() {
        host.top().findViewById(R.id.rl_my_page).performClick();
        Activity page = host.settle(Duration.ofSeconds(1));
        RecyclerView grid = page.findViewById(R.id.rv_album);
        until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        until(() -> host.top() instanceof MainActivityBeauty && ((MainActivityBeauty) host.top()).editController != null);
        editor = (MainActivityBeauty) host.top();
        return editor;
    }

    /** Taps the tool of the tab (0 edit, 1 beauty) and waits for its page; a tutorial over it is closed. */
    public BaseBeautyModuleFragment openTool(int tab, String name) {
        (tab == 0 ? editor.baseEditRadio : editor.advanceEditRadio).performClick();
        host.settle(Duration.ofMillis(400));
        ViewGroup scroll = (ViewGroup) (tab == 0 ? editor.baseTabFragment : editor.advanceTabFragment).getView();
        ViewGroup tools = (ViewGroup) scroll.getChildAt(0);
        View tool = null;
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (((Button) tools.getChildAt(i)).getText().toString().equals(name)) {
                tool = tools.getChildAt(i);
            }
        }
        assertNotNull("no tool " + name, tool);
        tool.performClick();
        if (host.settle(Duration.ofMillis(500)) != editor) {
            host.top().onBackPressed();
            host.settle(Duration.ofMillis(500));
        }
        until(() -> editor.moduleFragment != null && editor.moduleFragment.getView() != null);
        assertNotNull(name, editor.moduleFragment);
        return editor.moduleFragment;
    }

    /** Drags the slider's thumb to the given part of its width and lets go. */
    public void slide(View bar, float part) {
        long now = SystemClock.uptimeMillis();
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * part;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(Duration.ofMillis(300));
    }

    /** Taps the page's apply and waits for the page to close. */
    public void apply() {
        editor.moduleFragment.getView().findViewById(R.id.ibtn_beauty_apply).performClick();
        until(() -> editor.moduleFragment == null);
        assertTrue(editor.moduleFragment == null);
    }

    /** Taps the editor's undo, after the click guard's interval. */
    public void undo() {
        host.settle(Duration.ofMillis(400));
        editor.findViewById(R.id.ibtn_beauty_main_undo).performClick();
        host.settle(Duration.ofMillis(200));
    }

    public List<ImageStackModel> steps() {
        return editor.editController.getEditSteps();
    }

    public ImageStackModel lastStep() {
        List<ImageStackModel> steps = steps();
        return steps.get(steps.size() - 1);
    }

    /** The user leaves the editor, which ends its editing session. */
    public void leave() {
        if (editor != null && !editor.isFinishing()) {
            editor.onBackPressed();
            host.settle(Duration.ofMillis(200));
        }
    }

    /** Runs the app until the condition holds, for up to 5 s. */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
    }
}
