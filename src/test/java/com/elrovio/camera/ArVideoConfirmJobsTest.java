package com.elrovio.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AR video confirm page: the recorded clip is saved, then shared or the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ArVideoConfirmJobsTest {

    private final AppHost host = new AppHost();
    private ActivityCamera camera;
    private File clip;

    @Before
    public void setUp() {
        // The device has room: about 400 MB free on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    }

    /** From home, the camera in video mode records a clip and hands it over. */
    private Activity openConfirm() throws Exception {
        camera = CameraJobsTest.openCamera(host);
        camera.findViewById(R.id.tv_video).performClick();
        CameraJobsTest.tap(host, camera.findViewById(R.id.mCameraButton), ActivityCamera.class);
        Activity confirm = CameraJobsTest.tap(host, camera.findViewById(R.id.mCameraButton), ArVideoConfirmActivity.class);
        clip = new File(confirm.getIntent().getStringExtra(ArVideoConfirmActivity.EXTRA_PATH));
        assertTrue(clip.isFile());
        host.settle(Duration.ofMillis(600));
        return confirm;
    }

    @Test
    public void saveAndShareSavesClipAndOpensSharePage() throws Exception {
        Activity confirm = openConfirm();
        confirm.findViewById(R.id.btn_save_and_share).performClick();
        CameraJobsTest.waitFor(host, () -> ((ArVideoConfirmActivity) confirm).getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);

        Fragment share = ((ArVideoConfirmActivity) confirm).getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        File saved = new File(share.getArguments().getString("EXTRA_SAVE_PIC_PATH"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void saveAndBackSavesClipAndClosesWithOk() throws Exception {
        Activity confirm = openConfirm();
        confirm.findViewById(R.id.btn_save_and_back).performClick();
        // The first saved clip brings the front camera guide; closing it closes the page.
        CameraJobsTest.waitFor(host, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CameraJobsTest.waitFor(host, () -> host.top() == camera);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Back on the camera, the recording is done with and the mode tab shows again.
        assertFalse(clip.exists());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_switch_tab).getVisibility());
    }
}
