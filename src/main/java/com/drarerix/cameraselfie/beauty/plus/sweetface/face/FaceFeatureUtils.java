package com.drarerix.cameraselfie.beauty.plus.sweetface.face;

import com.meitu.face.bean.MTFaceFeature;

/**
 * Reads the estimated age and gender of a detected face; -1 when unknown.
 */
public final class FaceFeatureUtils {

    private FaceFeatureUtils() {
    }

    public static int getAge(MTFaceFeature feature) {
        return feature == null ? -1 : feature.age;
    }

    /**
     * 0 female, 1 male, -1 unknown.
     */
    public static int getGender(MTFaceFeature feature) {
        return feature == null ? -1 : feature.gender;
    }
}
