package com.drarerix.came.beautymain.nativecontroller;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.meitu.core.types.FaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller of a beauty tool that works on one face of the photo at a time. With several
 * faces the user picks one; the face choice is offered by itself once.
 */
public class MultiFaceBeautyController extends BeautyController2 {

    private int selectedFaceIndex;
    private volatile boolean busy;
    private boolean needShowFaceSelect = true;
    private final EditState editState = new EditState();

    /**
     * Whether the tool changed any face yet.
     */
    public class EditState {
        public boolean hasEdits() {
            return !getImageStack().isEmpty();
        }
    }

    public EditState getEditState() {
        return editState;
    }

    public boolean hasMultipleFaces() {
        FaceData faceData = getFaceData();
        return faceData != null && faceData.getFaceCount() > 1;
    }

    public int getSelectedFaceIndex() {
        return selectedFaceIndex;
    }

    /**
     * Works on the face at index from now on. With apply, the face's levels are worked out now.
     */
    public void selectFace(int index, boolean apply) {
        selectedFaceIndex = index;
        if (apply) {
            applyLevels();
        }
    }

    /**
     * Whether the controller is working out a result now.
     */
    public boolean isBusy() {
        return busy;
    }

    protected void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Whether levels were set that are not worked out yet.
     */
    public boolean hasPendingChanges() {
        return false;
    }

    public boolean needShowFaceSelect() {
        return needShowFaceSelect && hasMultipleFaces();
    }

    public void setNeedShowFaceSelect(boolean needShowFaceSelect) {
        this.needShowFaceSelect = needShowFaceSelect;
    }

    /**
     * The faces of the photo as they lie in a view of this size that shows the whole photo
     * centered.
     */
    public List<RectF> getFaceDataSource(int width, int height) {
        List<RectF> faces = new ArrayList<>();
        FaceData faceData = getFaceData();
        Bitmap image = getSourceBitmap() == null ? null : getSourceBitmap().getImage();
        if (faceData == null || image == null || width <= 0 || height <= 0) {
            return faces;
        }
        float scale = Math.min(width / (float) image.getWidth(), height / (float) image.getHeight());
        float left = (width - image.getWidth() * scale) / 2f;
        float top = (height - image.getHeight() * scale) / 2f;
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            Rect face = faceData.getFaceRect(i);
            faces.add(new RectF(left + face.left * scale, top + face.top * scale,
                    left + face.right * scale, top + face.bottom * scale));
        }
        return faces;
    }
}
