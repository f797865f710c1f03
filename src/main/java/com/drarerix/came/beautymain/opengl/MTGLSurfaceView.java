package com.drarerix.came.beautymain.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The editor's GL surface that the photo and the effects of the tool pages are drawn on. It
 * draws when asked (requestRender).
 */
public class MTGLSurfaceView extends GLSurfaceView {

    /**
     * Told when a change of what the surface shows has been drawn.
     */
    public interface RenderCallback {
        void onRenderFinished();
    }

    private final MTGLRenderer renderer = new MTGLRenderer();

    public MTGLSurfaceView(Context context) {
        this(context, null);
    }

    public MTGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public MTGLRenderer getMTGLRenderer() {
        return renderer;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setViewSize(w, h);
    }

    /**
     * The editor is closing: the photo is let go.
     */
    public void release() {
        renderer.release();
    }
}
