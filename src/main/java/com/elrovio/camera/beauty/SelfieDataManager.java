package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

/**
 * Holds the photo that the selfie confirm screen shows, with its bitmap when one is already
 * decoded.
 */
public class SelfieDataManager {

    private static SelfieDataManager instance;

    private SelfiePhotoData photoData;
    private Bitmap bitmap;

    /**
     * With renew, any photo held from an earlier flow is dropped first.
     */
    public static synchronized SelfieDataManager getInstance(boolean renew) {
        if (renew || instance == null) {
            instance = new SelfieDataManager();
        }
        return instance;
    }

    public void setPhotoData(SelfiePhotoData photoData, Bitmap bitmap) {
        this.photoData = photoData;
        this.bitmap = bitmap;
    }

    /**
     * Drops the photo and its bitmap when the flow that used them ends.
     */
    public void clear() {
        photoData = null;
        bitmap = null;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
