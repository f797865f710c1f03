package com.elrovio.camera.mvp;

import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.io.Serializable;

/**
 * What the camera hands to the album with a photo request: whether the photo is a capture, the
 * camera mode (0 is the picture mode, 1 the movie mode, 2 the video mode), the page that sent the user to the camera, and the web
 * page, if any, that opened it.
 */
public class CameraParamsModel implements Serializable {

    private boolean capture;
    private int cameraMode;
    private String otherPageJump;
    private WebEntity webEntity;

    public boolean isCapture() {
        return capture;
    }

    public void setCapture(boolean capture) {
        this.capture = capture;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public String getOtherPageJump() {
        return otherPageJump;
    }

    public WebEntity getWebEntity() {
        return webEntity;
    }
}
