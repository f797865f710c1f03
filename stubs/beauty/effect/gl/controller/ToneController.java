// Stand-in for the outside GL beauty engine's tone effect; nothing is drawn. It keeps the strength
// it was given.
package beauty.effect.gl.controller;

import framework.core.opengl.controller.AbsOpenGLController;

public class ToneController extends AbsOpenGLController {

    private float strength;

    /** Would draw the tone at this strength (0..1). */
    public void setStrength(float strength) {
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }
}
