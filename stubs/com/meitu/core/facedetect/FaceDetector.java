// Stand-in for the outside meitu native face detector. There is no detection model here: every photo is
// reported to hold one face, placed by the photo's proportions (a square of 40% of the short side,
// centred across, its centre at 40% of the height), which is enough to let the face tools run.
package com.meitu.core.facedetect;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.meitu.core.types.FaceData;

import java.util.Collections;

public class FaceDetector {
    private static final FaceDetector INSTANCE = new FaceDetector();

    private FaceDetector() {
    }

    public static FaceDetector instance() {
        return INSTANCE;
    }

    /** The faces in the bitmap; none for a missing or empty bitmap. */
    public FaceData faceDetect_Bitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return new FaceData(Collections.<Rect>emptyList());
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.max(1, Math.round(Math.min(width, height) * 0.4f));
        int centerX = width / 2;
        int centerY = Math.round(height * 0.4f);
        int left = Math.max(0, centerX - side / 2);
        int top = Math.max(0, centerY - side / 2);
        Rect face = new Rect(left, top, Math.min(width, left + side), Math.min(height, top + side));
        return new FaceData(Collections.singletonList(face));
    }
}
