package com.elrovio.camera.mvp;

import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.io.Serializable;

/**
 * What the camera hands to the album with a photo request: whether the photo is a capture and the
 * web page, if any, that opened the camera.
 */
public class CameraParamsModel implements Serializable {

    private final boolean capture;
    private final WebEntity webEntity;

    public CameraParamsModel(boolean capture, WebEntity webEntity) {
        this.capture = capture;
        this.webEntity = webEntity;
    }

    public boolean isCapture() {
        return capture;
    }

    public WebEntity getWebEntity() {
        return webEntity;
    }
}
