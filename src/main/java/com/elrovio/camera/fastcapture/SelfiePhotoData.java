package com.elrovio.camera.fastcapture;

import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.meitu.template.bean.Filter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

/**
 * A photo on its way to the selfie confirm screen.
 */
public class SelfiePhotoData {

    private String mImagePath;
    private boolean mCapture;
    private WebEntity mWebEntity;
    private boolean mFromAlbum;
    private String mSavePath;
    private int mScreenOrientation;
    private Filter mMovieFilter;
    /**
     * The preview ratio the photo was taken at: 1 is 3:4, 2 full screen, 0 for album photos.
     */
    public int mTakePictureRatio;

    /**
     * The capture flag and the web entity come from the camera's params; without them the photo
     * is no capture and has no web entity. The filter params are not kept.
     */
    public static SelfiePhotoData createSelfieData(String imagePath, CameraParamsModel cameraParams,
                                                   FilterParamsModel filterParams, boolean fromAlbum) {
        SelfiePhotoData data = new SelfiePhotoData();
        data.mImagePath = imagePath;
        data.mFromAlbum = fromAlbum;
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

    public boolean ismFromAlbum() {
        return mFromAlbum;
    }

    /**
     * How far the device was turned when the photo was taken: 0, 90, 180 or 270.
     */
    public int getScreenOrientation() {
        return mScreenOrientation;
    }

    /**
     * The filter chosen for the movie effect, or null.
     */
    public Filter getMovieFilter() {
        return mMovieFilter;
    }

    public void setMovieFilter(Filter filter) {
        mMovieFilter = filter;
    }

    /**
     * Where the edited photo was saved, or null before it is.
     */
    public String getmSavePath() {
        return mSavePath;
    }

    public void setSavePath(String savePath) {
        mSavePath = savePath;
    }
}
