package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.matcher;

import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;

import java.util.List;

/**
 * Tells whether an image's edit steps include an edit of a given type.
 */
public final class ImageStackMatcher {

    private ImageStackMatcher() {
    }

    public static boolean matches(List<ImageStackModel> models, int editType) {
        if (models == null) {
            return false;
        }
        for (ImageStackModel model : models) {
            if (model != null && model.getEditType() == editType) {
                return true;
            }
        }
        return false;
    }
}
