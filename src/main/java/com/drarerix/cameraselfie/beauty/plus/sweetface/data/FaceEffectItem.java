package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * One face retouch item (eyes, contour, mouth, nose, skin ...): its type, the slider position it
 * resets to and its current progress.
 */
public class FaceEffectItem {
    private final int type;
    private final int defaultPosition;
    private int progress;

    public FaceEffectItem(int type, int defaultPosition, int progress) {
        this.type = type;
        this.defaultPosition = defaultPosition;
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
