package com.drarerix.came.beautymain.data;

import android.graphics.Rect;
import android.graphics.RectF;

import com.meitu.core.types.FaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the faces found in a photo of the given size onto an area that shows the whole photo
 * centred, as a face picker draws them.
 */
public class FaceDataConverter {

    private final FaceData faceData;
    private final int imageWidth;
    private final int imageHeight;

    public FaceDataConverter(FaceData faceData, int imageWidth, int imageHeight) {
        this.faceData = faceData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * The face rectangles in the coordinates of an area of areaWidth x areaHeight. Without faces
     * or a photo size the list is empty.
     */
    public List<RectF> convert(int areaWidth, int areaHeight) {
        List<RectF> rects = new ArrayList<>();
        if (faceData == null || imageWidth <= 0 || imageHeight <= 0) {
            return rects;
        }
        float scale = Math.min(areaWidth / (float) imageWidth, areaHeight / (float) imageHeight);
        float dx = (areaWidth - imageWidth * scale) / 2f;
        float dy = (areaHeight - imageHeight * scale) / 2f;
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            Rect face = faceData.getFaceRect(i);
            rects.add(new RectF(dx + face.left * scale, dy + face.top * scale,
                    dx + face.right * scale, dy + face.bottom * scale));
        }
        return rects;
    }
}
