// Stand-in for the outside GL display core's controller of the beauty editor's surface. It hands
// the photo to the surface's renderer and keeps what is shown (edited or original); the face mode
// (zooming onto a face) is not drawn here.
package framework.common.display.render;

import android.content.Context;
import android.view.View;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.meitu.core.types.NativeBitmap;

public class RenderController {

    /** What getDisplayState reports: the edited photo, or the original for comparing. */
    private static final int DISPLAY_EDITED = 0;
    private static final int DISPLAY_ORIGINAL = 1;

    private final MTGLSurfaceView surfaceView;
    private final View faceAreaView;
    private int displayState = DISPLAY_EDITED;

    /** faceAreaView is null when face areas are off. */
    public RenderController(Context context, MTGLSurfaceView surfaceView, View faceAreaView) {
        this.surfaceView = surfaceView;
        this.faceAreaView = faceAreaView;
    }

    /** Shows this photo. */
    public void updateBitmap(NativeBitmap bitmap) {
        surfaceView.getMTGLRenderer().setImage(bitmap.getImage());
        surfaceView.requestRender();
    }

    public void showOriginal() {
        displayState = DISPLAY_ORIGINAL;
        surfaceView.requestRender();
    }

    public void showEdited() {
        displayState = DISPLAY_EDITED;
        surfaceView.requestRender();
    }

    public void resetDisplay() {
        showEdited();
    }

    public int getDisplayState() {
        return displayState;
    }

    public void hideFaceArea() {
        if (faceAreaView != null) {
            faceAreaView.setVisibility(View.GONE);
        }
    }

    /** Would zoom the surface onto the chosen area of the chosen face. */
    public void onFaceAreaSelected(int faceIndex, int faceArea, float[] facePoints) {
    }

    /** Would zoom onto the faces; the callback hears when the surface was drawn. */
    public void enterFaceMode(MTGLSurfaceView.RenderCallback callback) {
        finish(callback);
    }

    /** Would zoom back out; the callback hears when the surface was drawn. */
    public void exitFaceMode(MTGLSurfaceView.RenderCallback callback) {
        finish(callback);
    }

    /** Would leave the face mode at once, without drawing. */
    public void resetFaceMode() {
    }

    private void finish(MTGLSurfaceView.RenderCallback callback) {
        surfaceView.requestRender();
        if (callback != null) {
            callback.onRenderFinished();
        }
    }
}
