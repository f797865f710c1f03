package com.drarerix.came.beautymain.opengl;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of the editor's GL surface. It keeps the size of the surface and of the photo on
 * it, which give the rectangle the photo takes on screen (fitted and centered). Effects are drawn
 * into the frame by the GL image core; the renderer itself only clears the frame.
 */
public class MTGLRenderer implements GLSurfaceView.Renderer {

    private int viewWidth;
    private int viewHeight;
    private int imageWidth;
    private int imageHeight;

    /**
     * The photo shown, whose size places it on the surface.
     */
    public synchronized void setImage(Bitmap image) {
        imageWidth = image == null ? 0 : image.getWidth();
        imageHeight = image == null ? 0 : image.getHeight();
    }

    synchronized void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Where the photo lies on the surface, in surface pixels; the whole surface before a photo is
     * known. For example a 1000x500 photo on a 500x500 surface lies at (0, 125, 500, 375).
     */
    public synchronized RectF getImageBounds() {
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new RectF(0, 0, viewWidth, viewHeight);
        }
        float scale = Math.min(viewWidth / (float) imageWidth, viewHeight / (float) imageHeight);
        float width = imageWidth * scale;
        float height = imageHeight * scale;
        float left = (viewWidth - width) / 2f;
        float top = (viewHeight - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    synchronized void release() {
        imageWidth = 0;
        imageHeight = 0;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        setViewSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
