/*
 * Robolectric tests of the camera screen that home opens, plus the static helpers openCamera, tap
 * and waitFor that the other camera test classes reuse. openCamera launches the app, waits for
 * home, and taps home's camera icon. tap sleeps past the double-tap guard, clicks, and waits up to
 * five seconds for an activity of the expected type to be on top. waitFor fails the test if its
 * condition is still false after those five seconds. The tests cover the preview ratio and photo
 * size, the shutter timer, an album photo chosen in video mode, and returning from settings.
 */
package com.elrovio.camera;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.came.album.ActivityAlbum;
import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.ActivitySetting;
import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.beauty.SelfieDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera as home opens it: a photo to the confirm page, a photo from the album, the settings. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    /** Starts the app and taps home's camera button; returns the camera screen. */
    public static ActivityCamera openCamera(AppHost host) throws InterruptedException {
        host.launch();
        // Waiting for home keeps the next line from reading an activity that was on top before
        // home appeared.
        waitFor(host, () -> host.top() instanceof ActivityHome);
        return (ActivityCamera) tap(host, host.top().findViewById(R.id.iv_camera), ActivityCamera.class);
    }

    /** Taps the view after the double-tap guard's interval and runs the app until a T is on top. */
    public static Activity tap(AppHost host, View view, Class<? extends Activity> next) throws InterruptedException {
        // Robolectric's SystemClock.sleep advances the simulated clock rather than blocking. A
        // click within the guard's interval would not register.
        SystemClock.sleep(600);
        view.performClick();
        // When the expected type is already on top, as with ActivityCamera for the camera's own
        // icons, the wait passes at once, so callers settle afterwards.
        waitFor(host, () -> next.isInstance(host.top()));
        return host.top();
    }

    public static void waitFor(AppHost host, BooleanSupplier condition) throws InterruptedException {
        // host.await gives false on timeout, and this assertion turns that into a test failure.
        assertTrue(host.await(condition, Duration.ofSeconds(5)));
    }

    @Test
    public void shutterTakesPhotoOfThePreviewRatioThatTheConfirmPageSaves() throws Exception {
        ActivityCamera camera = openCamera(host);
        View preview = ((ViewGroup) camera.findViewById(R.id.mMTCameraLayout)).getChildAt(0);
        // A 3:4 preview has height = width * 4 / 3, checked within one pixel to allow for integer
        // rounding. For example, width 480 gives 640.
        assertEquals(preview.getWidth() * 4 / 3, preview.getHeight(), 1);
        // The ratio icon (the top binding's iconRatio) steps from 3:4 to 1:1.
        tap(host, camera.findViewById(R.id.mIvBack), ActivityCamera.class);
        // tap returned at once because the camera stayed on top, so this gives the preview time to
        // lay out at the new ratio.
        host.settle(Duration.ofMillis(200));
        // At 1:1 the sides must be exactly equal.
        assertEquals(preview.getWidth(), preview.getHeight());

        Activity confirm = tap(host, camera.findViewById(R.id.mCameraButton), SelfieConfirmActivity.class);
        ImageView photo = confirm.findViewById(R.id.source_image_view);
        // The captured bitmap is 480 by 480, which is square like the 1:1 preview chosen above.
        assertEquals(480, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(480, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

        // Saving takes the user back to the camera.
        tap(host, confirm.findViewById(R.id.save_btn), ActivityCamera.class);
        String saved = SelfieDataManager.getInstance(false).getPhotoData().getmSavePath();
        assertTrue(new File(saved).isFile());
        // The saved file is a copy at a different path from the captured image.
        assertNotEquals(SelfieDataManager.getInstance(false).getPhotoData().getImagePath(), saved);
    }

    @Test
    public void secondShutterPressDuringTheTimerTakesNoSecondPhoto() throws Exception {
        ActivityCamera camera = openCamera(host);
        // The timer icon (the top binding's iconTimer) steps from off to 3 s.
        TextView timer = camera.findViewById(R.id.certificateBack);
        tap(host, timer, ActivityCamera.class);
        // One tap on the timer must leave its label reading "3 s".
        assertEquals("3 s", timer.getText().toString());

        // The first press starts the countdown and leaves the camera on top. The second press
        // lands while the countdown is still running.
        tap(host, camera.findViewById(R.id.mCameraButton), ActivityCamera.class);
        tap(host, camera.findViewById(R.id.mCameraButton), SelfieConfirmActivity.class);
        // Four seconds cover the three-second countdown, so a second capture, if there were one,
        // would have happened by now.
        host.settle(Duration.ofSeconds(4));
        // One photo, one confirm page: its back button returns to the camera.
        tap(host, host.top().findViewById(R.id.back_btn), ActivityCamera.class);
    }

    @Test
    public void videoModeAlbumPhotoOpensConfirmPage() throws Exception {
        // The photo is added and the storage permissions granted before the camera opens, so the
        // album grid has one photo to show.
        DeviceMediaStore.install();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = DeviceMediaStore.takePhoto("Camera", "photo.jpg", 300, 400, 1000L);
        ActivityCamera camera = openCamera(host);
        camera.findViewById(R.id.tv_video).performClick();
        // The mode changes inside the click itself, with no settle needed.
        assertTrue(camera.isVideoMode());

        ActivityAlbum album = (ActivityAlbum) tap(host, camera.findViewById(R.id.mTvMontageAlbum), ActivityAlbum.class);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // The grid fills asynchronously, so the test waits for a first child before clicking it.
        waitFor(host, () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        waitFor(host, () -> album.getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment") != null);
        host.settle(Duration.ofMillis(500));
        Fragment preview = album.getSupportFragmentManager().findFragmentByTag("AlbumPreviewFragment");
        // The button bar is the preview view's second child, and the bar's second child opens the
        // confirm page. A change in this layout breaks the test.
        ViewGroup bar = (ViewGroup) ((ViewGroup) preview.getView()).getChildAt(1);
        tap(host, bar.getChildAt(1), SelfieConfirmActivity.class);
        // The confirm page must work on the album photo's path rather than on a new capture.
        assertEquals(path, SelfieDataManager.getInstance(false).getPhotoData().getImagePath());
    }

    @Test
    public void settingsOpenedFromTheCameraReturnToIt() throws Exception {
        ActivityCamera camera = openCamera(host);
        Activity settings = tap(host, camera.findViewById(R.id.mIvFlash), ActivitySetting.class);
        settings.findViewById(R.id.ibtn_back).performClick();
        waitFor(host, () -> host.top() == camera);
        // Leaving settings with its back button reports RESULT_OK to the camera.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
