// Stand-in for the outside camera device and its AR effect renderer: no device is opened here. The
// preview is a plain frame of the chosen ratio, in one colour for the front camera and another for
// the back; a picture is that frame as a bitmap; the recorder writes a short clip file of it. The
// AR material, filter and face values set on it are kept and answered, but never drawn.
package com.elrovio.camera.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meitu.library.camera.component.videorecorder.core.VideoRecorder;
import com.meitu.template.bean.ArMaterial;

import java.util.HashMap;
import java.util.Map;

public class CameraController {

    /** The preview ratios, height over width, in the order the ratio icon steps through them. */
    private static final float[] RATIOS = {4f / 3f, 1f, 16f / 9f};
    /** Width of the stand-in's pictures, in pixels. */
    private static final int PICTURE_WIDTH = 480;

    private final ArEffectInfo arEffectInfo = new ArEffectInfo();
    private final VideoRecorder videoRecorder = new VideoRecorder();
    private int ratioIndex;
    private boolean front = true;
    /** 0 off, 1 on, 2 auto. */
    private int flashMode;
    private boolean shutterSound = true;
    private View preview;
    private int filterGroupNumber;
    private int filterId;
    private int filterAlpha;
    private final Map<Integer, Integer> faceValues = new HashMap<>();

    public ArEffectInfo getArEffectInfo() {
        return arEffectInfo;
    }

    /** Shows the preview frame in the container, at the top, as wide as the container. */
    public void attachPreview(ViewGroup container) {
        preview = new View(container.getContext());
        container.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        updatePreview();
    }

    private void updatePreview() {
        if (preview == null) {
            return;
        }
        preview.setBackgroundColor(frameColor());
        Context context = preview.getContext();
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        params.height = Math.round(context.getResources().getDisplayMetrics().widthPixels * getRatio());
        preview.setLayoutParams(params);
    }

    private int frameColor() {
        return front ? Color.rgb(120, 160, 200) : Color.rgb(90, 140, 90);
    }

    /** Height over width of the preview. */
    private float getRatio() {
        return RATIOS[ratioIndex];
    }

    /** 0 is 3:4, 1 is 1:1, 2 is 9:16. */
    public int getRatioIndex() {
        return ratioIndex;
    }

    /** Steps to the next ratio. */
    public void switchRatio() {
        ratioIndex = (ratioIndex + 1) % RATIOS.length;
        updatePreview();
    }

    /** Swaps the front and the back camera. */
    public void switchCamera() {
        front = !front;
        updatePreview();
    }

    public boolean isFrontCamera() {
        return front;
    }

    /** Steps the flash through off, on and auto. */
    public void switchFlash() {
        flashMode = (flashMode + 1) % 3;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setShutterSoundEnabled(boolean enabled) {
        shutterSound = enabled;
    }

    public boolean isShutterSoundEnabled() {
        return shutterSound;
    }

    /** The current preview frame as a picture. */
    public Bitmap takePicture() {
        Bitmap picture = Bitmap.createBitmap(PICTURE_WIDTH, Math.round(PICTURE_WIDTH * getRatio()), Bitmap.Config.ARGB_8888);
        picture.eraseColor(frameColor());
        return picture;
    }

    /** Starts recording the preview into the file. */
    public void startRecord(String path) {
        videoRecorder.start(path, takePicture());
    }

    /** Ends the recording; returns the clip's path. */
    public String stopRecord() {
        return videoRecorder.stop();
    }

    /** Applies the AR material to the preview; null takes the AR effect off. */
    public void applyArMaterial(ArMaterial material) {
        arEffectInfo.material = material;
    }

    /** Applies the filter of the group; filter id 0 is the original picture. */
    public void applyFilter(int groupNumber, int filterId, int alpha) {
        filterGroupNumber = groupNumber;
        this.filterId = filterId;
        filterAlpha = alpha;
    }

    public void setFilterAlpha(int alpha) {
        filterAlpha = alpha;
    }

    public int getFilterGroupNumber() {
        return filterGroupNumber;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getFilterAlpha() {
        return filterAlpha;
    }

    /** Sets the face retouch of the type (0..100). */
    public void setFaceValue(int type, int value) {
        faceValues.put(type, value);
    }

    /** The face retouch of the type; -1 when none was set. */
    public int getFaceValue(int type) {
        Integer value = faceValues.get(type);
        return value == null ? -1 : value;
    }

    /** The AR effect on the preview. */
    public static class ArEffectInfo {
        private ArMaterial material;

        /** The material of the applied AR effect, or null when none is applied. */
        public ArMaterial getArMaterialEntity() {
            return material;
        }
    }
}
