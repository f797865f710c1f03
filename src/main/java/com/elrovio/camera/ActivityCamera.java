package com.elrovio.camera;

import android.support.v7.app.AppCompatActivity;

import com.elrovio.camera.device.CameraController;

/**
 * The camera screen, started from home, from the splash and by MontageLauncher. The camera device
 * and its preview are outside this app's code and reached through the camera controller. The
 * screen opens in picture mode with the AR groups shown.
 */
public class ActivityCamera extends AppCompatActivity {

    private final CameraController cameraController = new CameraController();

    public CameraController getCameraController() {
        return cameraController;
    }

    public boolean isVideoMode() {
        return false;
    }

    public boolean shouldHideGroup() {
        return false;
    }
}
