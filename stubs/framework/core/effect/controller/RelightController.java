// Stand-in for the outside GL effect core's relight (light source) effect. Like the stand-in face
// detection it finds one face, and tells so right after it is made; it draws nothing and keeps the
// light's center and radius, as fractions of the image.
package framework.core.effect.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

public class RelightController extends AbsOpenGLController {

    /** Hears whether a face was found, which the effect needs. */
    public interface FaceDetectListener {
        void faceReady();

        void faceNone();
    }

    private final float[] lightCenter = {0.5f, 0.5f};
    private float lightRadius = 0.3f;

    public RelightController(Context context, MTGLSurfaceView surfaceView, Object imageController,
                             FaceDetectListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::faceReady);
    }

    public boolean hasFace() {
        return true;
    }

    /** Moves the light to (x, y) and would draw it at this strength (0..1). */
    public void setLight(float x, float y, float strength) {
        lightCenter[0] = x;
        lightCenter[1] = y;
    }

    public float[] getLightCenter() {
        return lightCenter.clone();
    }

    public void setLightRadius(float radius) {
        lightRadius = radius;
    }

    public float getLightRadius() {
        return lightRadius;
    }
}
