// Stand-in for the outside GL image engine's controller base: an effect bound to the editor's GL
// surface. There is no GL drawing here; the controllers keep the effect's values.
package framework.core.opengl.controller;

public abstract class AbsOpenGLController {

    /** The effect can be drawn: there is no GL set-up to wait for here. */
    public boolean isReady() {
        return true;
    }

    /** Whether the effect changes the photo; an effect that keeps no values does not. */
    public boolean isModified() {
        return false;
    }

    /** Would resume the effect's GL work with the surface. */
    public void resume() {
    }

    /** Would pause the effect's GL work with the surface. */
    public void pause() {
    }
}
