// Stand-in for the outside meitu MTlab magic pen surface: a plain GLSurfaceView. There is no pen
// renderer here, so nothing is drawn: the surface holds the image it was given, is ready for pens at
// once, has no strokes to undo, redo or save, and hands the image back unchanged.
package com.meitu.mtlab.beautyplus.magicpen;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.meitu.core.types.NativeBitmap;

public class MtPenGLSurfaceView extends GLSurfaceView {
    private NativeBitmap image;
    private MtPenCallback callback;

    public MtPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(MtPenCallback callback) {
        this.callback = callback;
    }

    /** Takes the image to draw on; the callback then hears that the surface is ready. */
    public void setImage(NativeBitmap image) {
        this.image = image;
        if (callback != null) {
            post(() -> callback.a());
        }
    }

    /** Whether the pen size preview point is shown. */
    public void setShowDrawPoint(boolean show) {
    }

    public void setPenSize(float size) {
    }

    /** The size of the pen's particles. */
    public void setMtPenSize(float size) {
    }

    public void setFinishSetPen(boolean finished) {
    }

    public void setCurrentEraserParticleSize(float size) {
    }

    public void setCurrentEraserParticleSizePosition(int position) {
    }

    /** No strokes are drawn, so the listener is never called. */
    public void setOnScrawlStartListener(OnScrawlStartListener listener) {
    }

    /** Whether there are strokes to save; never here. */
    public boolean a() {
        return false;
    }

    /** Releases the surface's pen resources; there are none here. */
    public void b() {
    }

    /** Whether there is a stroke to redo; never here. */
    public boolean c() {
        return false;
    }

    /** Whether there is a stroke to undo; never here. */
    public boolean d() {
        return false;
    }

    /** Would redo the last undone stroke; there is none. */
    public void a(OnRedoListener listener) {
    }

    /** Would undo the last stroke; there is none. */
    public void a(OnUndoListener listener) {
    }

    /** Hands the image, unchanged as no strokes are drawn, to the listener. */
    public void a(OnResultListener listener) {
        listener.onResult(image);
    }

    /** Starts (true) or stops (false) drawing with the current pen. */
    public void a(boolean scrawling) {
    }

    /** Would load the pen's main material; the listener hears when it is loaded. */
    public void b(String materialPath, boolean fromAssets, String configPath, OnPenLoadedListener listener) {
        if (listener != null) {
            listener.onPenLoaded();
        }
    }

    /** Would load the pen's colour material; the listener hears when it is loaded. */
    public void a(String materialPath, boolean fromAssets, String configPath, OnPenLoadedListener listener) {
        if (listener != null) {
            listener.onPenLoaded();
        }
    }

    /** Would load a pen from its material and config; the listener hears when it is loaded. */
    public void a(String materialPath, String configPath, boolean fromAssets, float[] penParams, int penOption,
            OnPenLoadedListener listener) {
        if (listener != null) {
            listener.onPenLoaded();
        }
    }

    /** The brush colour, each component 0-255. */
    public void b(int red, int green, int blue, int alpha) {
    }

    public interface OnRedoListener {
        void onRedone();
    }

    public interface OnUndoListener {
        void onUndone();
    }

    public interface OnResultListener {
        void onResult(NativeBitmap result);
    }

    public interface OnPenLoadedListener {
        void onPenLoaded();
    }

    public interface OnScrawlStartListener {
        void onScrawlStart();
    }
}
