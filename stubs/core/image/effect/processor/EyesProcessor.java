// Stand-in for the outside image effect core's eye brightening processor. Like the stand-in face
// detection it sees one face; it draws nothing and keeps the strength, the aiming size and
// whether one was applied.
package core.image.effect.processor;

import java.util.Map;

import framework.core.opengl.controller.AbsOpenGLController;

public class EyesProcessor extends AbsOpenGLController {

    /** Opera mode of a brightening made with the aiming circle. */
    private static final int OPERA_MODE_AIMING = 1;

    private float aimingSize;
    private float strength;
    private boolean processedFace;

    public boolean hasFace() {
        return true;
    }

    public boolean needsReset() {
        return false;
    }

    public boolean hasProcessedFace() {
        return processedFace;
    }

    /** How much the eyes are brightened, 0..1. */
    public void setStrength(float strength) {
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }

    public void setAimingSize(float size, boolean showView) {
        aimingSize = size;
    }

    public void onAimingSizeChosen() {
        processedFace = true;
    }

    public int getOperaMode() {
        return processedFace ? OPERA_MODE_AIMING : 0;
    }

    /** Adds the face progress and the aiming size under the tool's name. */
    public void fillStatistics(Map<String, String> map, int faceProgress, String name) {
        map.put(name, String.valueOf(faceProgress));
        map.put(name + "_size", String.valueOf(aimingSize));
    }
}
