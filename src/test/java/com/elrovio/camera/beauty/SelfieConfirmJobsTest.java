/*
 * Tests the page shown after the camera takes a photo. Share saves the photo and shows the share
 * fragment with the saved path. Edit opens MainActivityBeauty with the photo's path and a
 * from-capture flag. After coming back from the editor and recreating the page, its back button
 * still leads to the camera. takePhoto opens the camera from home and presses the shutter once.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.drarerix.came.beautymain.activity.MainActivityBeauty;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.CameraJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The confirm page of a photo the camera took: share it, or edit it. */
@RunWith(RobolectricTestRunner.class)
public class SelfieConfirmJobsTest {

    private final AppHost host = new AppHost();

    private SelfieConfirmActivity takePhoto() throws Exception {
        ActivityCamera camera = CameraJobsTest.openCamera(host);
        return (SelfieConfirmActivity) CameraJobsTest.tap(host, camera.findViewById(R.id.mCameraButton), SelfieConfirmActivity.class);
    }

    @Test
    public void shareSavesPhotoAndOpensSharePage() throws Exception {
        SelfieConfirmActivity confirm = takePhoto();
        // The expected type is already on top, so tap returns right after the click and the
        // fragment wait follows.
        CameraJobsTest.tap(host, confirm.findViewById(R.id.share_btn), SelfieConfirmActivity.class);
        CameraJobsTest.waitFor(host, () -> confirm.getSupportFragmentManager().findFragmentByTag("BaseShareFragment") != null);
        Fragment share = confirm.getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        // The share fragment gets the saved path in its EXTRA_SAVE_PIC_PATH argument, and that
        // file must exist.
        assertTrue(new File(share.getArguments().getString("EXTRA_SAVE_PIC_PATH")).isFile());
    }

    @Test
    public void editOpensTheEditorOnThePhoto() throws Exception {
        SelfieConfirmActivity confirm = takePhoto();
        // The path is read before edit is tapped, because the editor must receive this same path.
        String photo = SelfieDataManager.getInstance(false).getPhotoData().getImagePath();
        Activity editor = CameraJobsTest.tap(host, confirm.findViewById(R.id.edit_btn), MainActivityBeauty.class);
        assertEquals(photo, editor.getIntent().getStringExtra("EXTRA_IMAGE_PATH"));
        assertTrue(editor.getIntent().getBooleanExtra("IS_FROM_CAPTURE", false));
    }

    @Test
    public void backLeavesThePageRecreatedAfterTheEditorLetGoOfThePhoto() throws Exception {
        SelfieConfirmActivity confirm = takePhoto();
        Activity editor = CameraJobsTest.tap(host, confirm.findViewById(R.id.edit_btn), MainActivityBeauty.class);
        editor.onBackPressed();
        CameraJobsTest.waitFor(host, () -> host.top() == confirm);
        // The page is rebuilt. Waiting until the top is no longer the old instance lets the new
        // one take its place.
        confirm.recreate();
        CameraJobsTest.waitFor(host, () -> host.top() != confirm);
        // The recreated page's back button must still lead to the camera.
        CameraJobsTest.tap(host, host.top().findViewById(R.id.back_btn), ActivityCamera.class);
    }
}
