// Stand-in for the outside meitu face detection result: the faces found in a photo, as rectangles in
// the photo's pixels.
package com.meitu.core.types;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class FaceData {
    private final List<Rect> faces;

    public FaceData(List<Rect> faces) {
        this.faces = new ArrayList<>(faces);
    }

    public int getFaceCount() {
        return faces.size();
    }

    public Rect getFaceRect(int index) {
        return new Rect(faces.get(index));
    }
}
