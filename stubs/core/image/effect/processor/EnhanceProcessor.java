// Stand-in for the outside image effect core's enhance processor. It keeps the brightness,
// contrast and saturation; nothing is drawn here.
package core.image.effect.processor;

import android.content.Context;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

public class EnhanceProcessor extends AbsOpenGLController {

    private float brightness;
    private float contrast;
    private float saturation;

    public EnhanceProcessor(Context context, MTGLSurfaceView surfaceView, Object renderParams) {
    }

    /** -1..1. */
    public void setBrightness(float value) {
        brightness = value;
    }

    /** -1..1. */
    public void setContrast(float value) {
        contrast = value;
    }

    /** -1..1. */
    public void setSaturation(float value) {
        saturation = value;
    }

    @Override
    public boolean isModified() {
        return brightness != 0f || contrast != 0f || saturation != 0f;
    }
}
