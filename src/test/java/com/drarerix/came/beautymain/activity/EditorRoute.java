package com.drarerix.came.beautymain.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.came.beautymain.fragment.BaseBeautyModuleFragment;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.rules.ExternalResource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way a user takes to a tool of the editor: from the launcher, home, my works, a photo
 * (light and dark squares, taken by a camera app into the media store), the editor, the tool.
 * As a rule of the test, it leaves the editor after each test.
 */
public final class EditorRoute extends ExternalResource {

    public final AppHost host = new AppHost();
    public MainActivityBeauty editor;

    /** From the launcher to the editor with the photo open. */
    public MainActivityBeauty openEditor() throws IOException {
        launchWithPhoto();
        return openFromHome();
    }

    /** Takes the photo with the device's camera app and starts this app from its launcher. */
    public ActivityHome launchWithPhoto() throws IOException {
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = DeviceMediaStore.takePhoto("Camera", "photo.jpg", 120, 160, 1000L);
        Bitmap squares = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                squares.setPixel(x, y, (x / 20 + y / 20) % 2 == 0 ? Color.rgb(230, 180, 150) : Color.rgb(30, 50, 90));
            }
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            squares.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        host.launch();
        waitFor(() -> host.top() instanceof ActivityHome);
        return (ActivityHome) host.top();
    }

    /** From home: my works, the photo, and the editor once the photo is loaded. */
    public MainActivityBeauty openFromHome() {
        host.top().findViewById(R.id.rl_my_page).performClick();
        Activity works = host.settle(Duration.ofSeconds(1));
        RecyclerView grid = works.findViewById(R.id.rv_album);
        waitFor(() -> grid.getChildCount() > 0);
        return openFirst(grid);
    }

    /** From the app's link, as a browser opens it: the album, the photo, the editor. */
    public MainActivityBeauty openFromAlbumLink() {
        Activity album = host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://meiyan"))
                .addCategory(Intent.CATEGORY_BROWSABLE));
        RecyclerView grid = album.findViewById(R.id.rv_album);
        waitFor(() -> grid.getChildCount() > 0);
        return openFirst(grid);
    }

    private MainActivityBeauty openFirst(RecyclerView grid) {
        grid.getChildAt(0).performClick();
        waitFor(() -> host.top() instanceof MainActivityBeauty);
        editor = (MainActivityBeauty) host.top();
        waitFor(() -> editor.editController != null && editor.editController.getCurrentImage() != null);
        return editor;
    }

    /** Taps the tool of that name on either tab; a tutorial opened over it is closed with back. */
    public BaseBeautyModuleFragment openTool(int name) {
        String label = editor.getString(name);
        for (int tab = 0; tab < 2; tab++) {
            (tab == 0 ? editor.baseEditRadio : editor.advanceEditRadio).performClick();
            host.settle(Duration.ofMillis(400));
            ViewGroup tools = (ViewGroup) ((ViewGroup) (tab == 0 ? editor.baseTabFragment : editor.advanceTabFragment).getView()).getChildAt(0);
            for (int i = 0; i < tools.getChildCount(); i++) {
                if (((Button) tools.getChildAt(i)).getText().toString().equals(label)) {
                    tools.getChildAt(i).performClick();
                    if (host.settle(Duration.ofMillis(500)) != editor) {
                        host.top().onBackPressed();
                        host.settle(Duration.ofMillis(500));
                    }
                    waitFor(() -> editor.moduleFragment != null && editor.moduleFragment.getView() != null);
                    host.settle(Duration.ofMillis(300));
                    return editor.moduleFragment;
                }
            }
        }
        throw new AssertionError("no tool " + label);
    }

    public View view(int id) {
        return editor.moduleFragment.getView().findViewById(id);
    }

    /** Applies the page and waits for it to close. */
    public void apply() {
        view(R.id.ibtn_beauty_apply).performClick();
        waitFor(() -> editor.moduleFragment == null);
    }

    /** The steps of the editing session. */
    public List<ImageStackModel> steps() {
        return editor.editController.getEditSteps();
    }

    /** The newest step of the editing session. */
    public ImageStackModel lastStep() {
        List<ImageStackModel> steps = editor.editController.getEditSteps();
        return steps.get(steps.size() - 1);
    }

    /** Takes back the last step with the editor's undo, which a step shows. */
    public void undo() {
        host.settle(Duration.ofMillis(400));
        View undo = editor.findViewById(R.id.ibtn_beauty_main_undo);
        assertEquals(View.VISIBLE, undo.getVisibility());
        undo.performClick();
        host.settle(Duration.ofMillis(200));
    }

    /** Presses the slider at that share of its track (its width less its padding) and lets go. */
    public void slide(View bar, float share) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * share;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0);
        touch(bar, MotionEvent.ACTION_MOVE, x, bar.getHeight() / 2f, 10);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 20);
        host.settle(Duration.ofMillis(300));
    }

    /** A finger stroke across the view, between these shares of its size. */
    public void stroke(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * fromX, view.getHeight() * fromY, 0);
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * (fromX + (toX - fromX) * i / 4),
                    view.getHeight() * (fromY + (toY - fromY) * i / 4), 10 * i);
        }
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * toX, view.getHeight() * toY, 60);
        host.settle(Duration.ofMillis(300));
    }

    private static void touch(View view, int action, float x, float y, long after) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + after, action, x, y, 0));
    }

    /** Background work is real: waits up to 5 s, running the main looper meanwhile. */
    public void waitFor(BooleanSupplier done) {
        try {
            assertTrue(host.await(done, Duration.ofSeconds(5)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the editor, which ends its editing session. */
    @Override
    protected void after() {
        if (editor != null && !editor.isFinishing()) {
            editor.onBackPressed();
            host.settle(Duration.ofMillis(200));
        }
    }
}
