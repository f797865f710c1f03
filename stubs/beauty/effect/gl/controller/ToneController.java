// Stand-in for the outside GL beauty engine's tone effect; nothing is drawn.
package beauty.effect.gl.controller;

import framework.core.opengl.controller.AbsOpenGLController;

public class ToneController extends AbsOpenGLController {
}
