// Stand-in for the outside meitu camera SDK's video recorder. There is no camera or encoder here, so
// no video is recorded and a watermark has nothing to be drawn on.
package com.meitu.library.camera.component.videorecorder.core;

import android.graphics.Bitmap;

public class VideoRecorder {
    /** Would draw the bitmap in the given corner (0-3) of the recorded frames at the given size. */
    public void addWatermark(Bitmap watermark, int corner, int width, int height) {
    }
}
