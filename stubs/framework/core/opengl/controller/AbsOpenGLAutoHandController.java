// Stand-in for the outside GL image engine's controller of a tool with an automatic and a hand
// mode. It keeps the automatic level; nothing is painted by hand here, and the image stack of
// applied steps stays empty.
package framework.core.opengl.controller;

import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsOpenGLAutoHandController extends AbsOpenGLController {

    private final List<ImageStackModel> imageStack = new ArrayList<>();
    private float autoLevel;

    public List<ImageStackModel> getImageStack() {
        return imageStack;
    }

    /** The automatic mode needs a face, which the stand-in face detection always finds. */
    public boolean canAutoBeauty() {
        return true;
    }

    public boolean isAutoModeReady() {
        return true;
    }

    public void setAutoLevel(float level) {
        autoLevel = level;
    }

    public void changeAutoLevel(float level) {
        autoLevel = level;
    }

    public boolean isAutoModified() {
        return autoLevel != 0f;
    }

    public boolean isHandModified() {
        return false;
    }

    public void resetEffect() {
        autoLevel = 0f;
        imageStack.clear();
    }

    public void onSeekStart() {
    }

    public void onSeekStop() {
    }
}
