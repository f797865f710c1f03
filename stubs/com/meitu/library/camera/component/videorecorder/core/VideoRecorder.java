// Stand-in for the outside meitu camera SDK's video recorder. There is no camera or encoder here:
// a recording is a short file with an MP4 file-type box and one frame of the preview as JPEG data,
// and a watermark has nothing to be drawn on.
package com.meitu.library.camera.component.videorecorder.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoRecorder {
    private String path;
    private Bitmap frame;

    /** Would draw the bitmap in the given corner (0-3) of the recorded frames at the given size. */
    public void addWatermark(Bitmap watermark, int corner, int width, int height) {
    }

    public void start(String path, Bitmap frame) {
        this.path = path;
        this.frame = frame;
    }

    /** Writes the clip; returns its path, or null when nothing was recorded or writing failed. */
    public String stop() {
        String clip = path;
        path = null;
        if (clip == null) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(clip))) {
            out.writeInt(16);
            out.writeBytes("ftypmp42");
            out.writeInt(0);
            out.writeInt(8 + jpeg.size());
            out.writeBytes("mdat");
            jpeg.writeTo(out);
        } catch (IOException e) {
            return null;
        }
        return clip;
    }
}
