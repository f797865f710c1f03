// Stand-in for the outside meitu MTlab magic pen surface: a plain GLSurfaceView. There is no pen
// renderer here: the surface holds the image it was given, is ready for pens at once, keeps each
// finger stroke as a line of dots (in the brush colour, as wide as the pen size) that can be undone and
// redone, and hands back the image with the lines drawn on it.
package com.meitu.mtlab.beautyplus.magicpen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meitu.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

public class MtPenGLSurfaceView extends GLSurfaceView {
    private NativeBitmap image;
    private MtPenCallback callback;
    private OnScrawlStartListener scrawlStartListener;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke stroke;
    private boolean penSet = true;
    private float penSize = 0.5f;
    private int color = Color.WHITE;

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
        penSize = size;
    }

    /** The size of the pen's particles. */
    public void setMtPenSize(float size) {
    }

    /** Whether a pen is set: strokes are drawn only then. */
    public void setFinishSetPen(boolean finished) {
        penSet = finished;
    }

    public void setCurrentEraserParticleSize(float size) {
    }

    public void setCurrentEraserParticleSizePosition(int position) {
    }

    /** Hears each stroke start. */
    public void setOnScrawlStartListener(OnScrawlStartListener listener) {
        scrawlStartListener = listener;
    }

    /** A finger stroke: down starts it (callback Z), up keeps it and clears the redo list (callback U). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!penSet || image == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX() * image.getImage().getWidth() / getWidth();
        float y = event.getY() * image.getImage().getHeight() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Stroke(color, Math.max(0.05f, Math.abs(penSize)) * image.getImage().getWidth() / 10);
                stroke.points.add(new float[]{x, y});
                if (callback != null) {
                    callback.Z();
                }
                if (scrawlStartListener != null) {
                    scrawlStartListener.onScrawlStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (stroke == null) {
                    return false;
                }
                stroke.points.add(new float[]{x, y});
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    strokes.add(stroke);
                    undone.clear();
                    stroke = null;
                    if (callback != null) {
                        callback.U();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Whether there are strokes to save. */
    public boolean a() {
        return !strokes.isEmpty();
    }

    /** Releases the surface's pen resources; there are none here. */
    public void b() {
    }

    /** Whether there is a stroke to redo. */
    public boolean c() {
        return !undone.isEmpty();
    }

    /** Whether there is a stroke to undo. */
    public boolean d() {
        return !strokes.isEmpty();
    }

    /** Redoes the last undone stroke. */
    public void a(OnRedoListener listener) {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
        }
        listener.onRedone();
    }

    /** Undoes the last stroke. */
    public void a(OnUndoListener listener) {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
        }
        listener.onUndone();
    }

    /** Hands a copy of the image with the strokes drawn on it to the listener. */
    public void a(OnResultListener listener) {
        NativeBitmap result = NativeBitmap.createBitmap(image.getImage());
        for (Stroke s : strokes) {
            s.drawOn(result.getImage());
        }
        listener.onResult(result);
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
        color = Color.argb(alpha, red, green, blue);
    }

    /** A stroke: its points in image pixels, drawn as round dots of the radius along the lines. */
    private static final class Stroke {
        final List<float[]> points = new ArrayList<>();
        final int color;
        final float radius;

        Stroke(int color, float radius) {
            this.color = color;
            this.radius = radius;
        }

        void drawOn(Bitmap bitmap) {
            for (int i = 0; i < points.size(); i++) {
                float[] from = points.get(Math.max(0, i - 1));
                float[] to = points.get(i);
                int steps = (int) Math.max(1, Math.hypot(to[0] - from[0], to[1] - from[1]));
                for (int step = 0; step <= steps; step++) {
                    dot(bitmap, from[0] + (to[0] - from[0]) * step / steps, from[1] + (to[1] - from[1]) * step / steps);
                }
            }
        }

        private void dot(Bitmap bitmap, float cx, float cy) {
            int r = (int) Math.ceil(radius);
            for (int y = Math.max(0, (int) cy - r); y <= Math.min(bitmap.getHeight() - 1, (int) cy + r); y++) {
                for (int x = Math.max(0, (int) cx - r); x <= Math.min(bitmap.getWidth() - 1, (int) cx + r); x++) {
                    if (Math.hypot(x - cx, y - cy) <= radius) {
                        bitmap.setPixel(x, y, color);
                    }
                }
            }
        }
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
