package com.elrovio.camera.fastcapture;

import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

/**
 * A photo on its way to the selfie confirm screen.
 */
public class SelfiePhotoData {

    private String mImagePath;
    private boolean mCapture;
    private WebEntity mWebEntity;

    /**
     * The capture flag and the web entity come from the camera's params; without them the photo
     * is no capture and has no web entity. The filter params and the album flag are not kept.
     */
    public static SelfiePhotoData createSelfieData(String imagePath, CameraParamsModel cameraParams,
                                                   FilterParamsModel filterParams, boolean fromAlbum) {
        SelfiePhotoData data = new SelfiePhotoData();
        data.mImagePath = imagePath;
        if (cameraParams != null) {
            data.mCapture = cameraParams.isCapture();
            data.mWebEntity = cameraParams.getWebEntity();
        }
        return data;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public boolean ismCapture() {
        return mCapture;
    }

    public WebEntity getmWebEntity() {
        return mWebEntity;
    }
}
