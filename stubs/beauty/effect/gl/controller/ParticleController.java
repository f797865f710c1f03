// Stand-in for the outside GL beauty engine's particle effect; nothing is drawn here.
package beauty.effect.gl.controller;

import android.content.Context;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

public class ParticleController extends AbsOpenGLController {

    public ParticleController(Context context, MTGLSurfaceView surfaceView, Object container) {
    }

    /** Would draw the particles at this intensity. */
    public void setIntensity(int intensity) {
    }
}
