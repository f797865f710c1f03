package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.drarerix.came.album.provider.DeviceMediaStore;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.elrovio.camera.fastcapture.SelfiePhotoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppHost;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The selfie confirm page shows the photo handed over for the camera. */
@RunWith(RobolectricTestRunner.class)
public class SelfieConfirmJobsTest {

    @Test
    public void photoPickedForCameraIsShown() throws Exception {
        DeviceMediaStore.install();
        String path = DeviceMediaStore.takePhoto("Camera", "selfie.jpg", 300, 400, 1000L);
        AppHost host = new AppHost();
        host.launch();
        long end = System.currentTimeMillis() + 5000;
        while (!(host.top() instanceof ActivityHome) && System.currentTimeMillis() < end) {
            host.settle(Duration.ofMillis(200));
        }
        // As the album does on confirming a photo for the camera: the photo is held, then shown.
        SelfiePhotoData data = SelfiePhotoData.createSelfieData(path, null, null, true);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        SelfieDataManager.getInstance(true).setPhotoData(data, bitmap);
        SelfieConfirmActivity.launch(host.top(), data.ismCapture(), "FROM_ALBUM", data.getmWebEntity());

        assertTrue(host.settle(Duration.ofMillis(300)) instanceof SelfieConfirmActivity);
        ImageView photoView = (ImageView) ((android.view.ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
        assertSame(bitmap, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
    }
}
