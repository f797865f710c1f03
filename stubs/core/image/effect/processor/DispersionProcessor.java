// Stand-in for the outside image effect core's dispersion processor; nothing is drawn here.
package core.image.effect.processor;

import android.content.Context;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

public class DispersionProcessor extends AbsOpenGLController {

    public DispersionProcessor(Context context, MTGLSurfaceView surfaceView, Object renderParams) {
    }

    /** Would disperse the picture at this progress around the center (fractions of width and height). */
    public void applyDispersion(int progress, float[] center) {
    }

    /** Would stop the running dispersion. */
    public void stop() {
    }

    /** Would free the processor's GL resources. */
    public void release() {
    }
}
