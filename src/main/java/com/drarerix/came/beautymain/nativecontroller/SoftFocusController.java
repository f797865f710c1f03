package com.drarerix.came.beautymain.nativecontroller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.meitu.core.types.FaceData;
import com.meitu.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Soft focus: blurs, glows, mists or hazes the photo except where the mask keeps it sharp. The
 * mask starts as the subject (the faces found, else the middle of the photo) and the user paints
 * it by hand; every mask painted is a step that can be undone. A preview is the effect itself at
 * full size: the page runs its full-size work and its preview at once, on other threads; each
 * works out and keeps its picture under the controller's lock, one after the other, so the step
 * applied is the one asked for last, at the strength the bar shows.
 */
public class SoftFocusController extends BeautyController2 {

    private final List<Bitmap> masks = new ArrayList<>();
    private int maskPosition;
    private Bitmap initialMask;
    private boolean handMode;
    private boolean handModeInitialized;
    private boolean maskAnimationShown;
    private int penSize;

    /**
     * radius is the pen radius in screen pixels the tool starts with.
     */
    public SoftFocusController(float radius) {
        penSize = Math.round(radius);
        setImageData(getSourceBitmap());
        initialMask = subjectMask();
    }

    /**
     * Whether a mask of the subject exists to keep sharp.
     */
    public synchronized boolean hasSegmentMask() {
        return getMask() != null;
    }

    public synchronized Bitmap getMask() {
        return maskPosition > 0 ? masks.get(maskPosition - 1) : initialMask;
    }

    /**
     * A mask painted by hand, as a step.
     */
    public synchronized void setMask(Bitmap mask) {
        while (masks.size() > maskPosition) {
            masks.remove(masks.size() - 1);
        }
        masks.add(mask);
        maskPosition = masks.size();
    }

    public synchronized boolean canUndo() {
        return maskPosition > 0;
    }

    public synchronized void undo() {
        if (maskPosition > 0) {
            maskPosition--;
        }
    }

    /**
     * Whether nothing of the photo is kept sharp.
     */
    public synchronized boolean isMaskEmpty() {
        Bitmap mask = getMask();
        if (mask == null) {
            return true;
        }
        int stepX = Math.max(1, mask.getWidth() / 64);
        int stepY = Math.max(1, mask.getHeight() / 64);
        for (int y = 0; y < mask.getHeight(); y += stepY) {
            for (int x = 0; x < mask.getWidth(); x += stepX) {
                if (Color.alpha(mask.getPixel(x, y)) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Leaving the hand mode marks it as entered before.
     */
    public synchronized void setAutoMode(boolean autoMode) {
        if (autoMode && handMode) {
            handModeInitialized = true;
        }
        handMode = !autoMode;
    }

    /**
     * Whether the hand mode was entered before.
     */
    public synchronized boolean isHandModeInitialized() {
        return handModeInitialized;
    }

    /**
     * The mask fades in over the photo the first time only.
     */
    public synchronized boolean needMaskAnimation() {
        boolean need = !maskAnimationShown;
        maskAnimationShown = true;
        return need;
    }

    public synchronized void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    /**
     * Whether the effect changes the photo.
     */
    public synchronized boolean hasEffect() {
        return getImageData() != null && getImageData() != getSourceBitmap();
    }

    /**
     * A filter effect: the blur grows with strength (0..0.104), the mode picks the look (2 plain,
     * 4 glow, 6 haze, 7 mist, 12 soft) and gamma lightens the blurred part.
     */
    public synchronized void applyFilterEffect(NativeBitmap image, Bitmap mask, String kernelPath, String lutPath, int mode,
                                  float strength, float gamma) {
        setImageData(filterEffect(image, mask, mode, strength, gamma));
    }

    public void previewFilterEffect(NativeBitmap image, Bitmap mask, String kernelPath, String lutPath, int mode,
                                    float strength, float gamma) {
        applyFilterEffect(image, mask, kernelPath, lutPath, mode, strength, gamma);
    }

    public synchronized void applyBlurEffect(Bitmap mask, int progress, int min, int max) {
        setImageData(effect(mask, level(progress, min, max), 0));
    }

    public void previewBlurEffect(Bitmap mask, int progress, int min, int max) {
        applyBlurEffect(mask, progress, min, max);
    }

    public synchronized void applyGlowEffect(Bitmap mask, int progress, int min, int max) {
        setImageData(effect(mask, level(progress, min, max), Color.argb(60, 255, 255, 255)));
    }

    public void previewGlowEffect(Bitmap mask, int progress, int min, int max) {
        applyGlowEffect(mask, progress, min, max);
    }

    public synchronized void applyHazeEffect(Bitmap mask, int progress, int min, int max) {
        setImageData(effect(mask, level(progress, min, max), Color.argb(70, 230, 225, 210)));
    }

    public void previewHazeEffect(Bitmap mask, int progress, int min, int max) {
        applyHazeEffect(mask, progress, min, max);
    }

    public synchronized void applyMistEffect(Bitmap mask, int progress, int min, int max) {
        setImageData(effect(mask, level(progress, min, max), Color.argb(80, 200, 215, 230)));
    }

    public void previewMistEffect(Bitmap mask, int progress, int min, int max) {
        applyMistEffect(mask, progress, min, max);
    }

    /**
     * The progress (0..100) placed in the effect's range min..max, as 0..1.
     */
    private static float level(int progress, int min, int max) {
        float value = min + (max - min) * progress / 100f;
        return Math.max(0f, Math.min(1f, value / 100f));
    }

    private NativeBitmap filterEffect(NativeBitmap image, Bitmap mask, int mode, float strength, float gamma) {
        int tint;
        switch (mode) {
            case 4:
                tint = Color.argb(60, 255, 255, 255);
                break;
            case 6:
                tint = Color.argb(70, 230, 225, 210);
                break;
            case 7:
                tint = Color.argb(80, 200, 215, 230);
                break;
            default:
                tint = gamma > 1f ? Color.argb(Math.min(255, Math.round((gamma - 1f) * 100)), 255, 255, 255) : 0;
                break;
        }
        return effect(image, mask, Math.min(1f, strength / 0.104f), tint);
    }

    private NativeBitmap effect(Bitmap mask, float level, int tint) {
        return effect(getSourceBitmap(), mask, level, tint);
    }

    /**
     * The blurred photo (tinted when tint is not 0) with the masked part kept sharp; without a
     * mask painted (the automatic mode) the subject is kept sharp.
     */
    private NativeBitmap effect(NativeBitmap image, Bitmap mask, float level, int tint) {
        if (image == null || level <= 0f) {
            return image;
        }
        if (mask == null) {
            mask = initialMask;
        }
        Bitmap base = image.getImage();
        int width = base.getWidth();
        int height = base.getHeight();
        int blurDivisor = 2 + Math.round(level * 14);
        Bitmap small = Bitmap.createScaledBitmap(base, Math.max(1, width / blurDivisor),
                Math.max(1, height / blurDivisor), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (tint != 0) {
            canvas.drawColor(tint);
        }
        if (mask != null) {
            Bitmap kept = base.copy(Bitmap.Config.ARGB_8888, true);
            // a photo is opaque; the kept part needs alpha to be cut out by the mask
            kept.setHasAlpha(true);
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            new Canvas(kept).drawBitmap(mask, null, new Rect(0, 0, width, height), maskPaint);
            canvas.drawBitmap(kept, 0, 0, null);
        }
        return NativeBitmap.createBitmap(result);
    }

    /**
     * The faces found, widened to take in hair and shoulders, else an oval in the middle.
     */
    private Bitmap subjectMask() {
        NativeBitmap source = getSourceBitmap();
        if (source == null) {
            return null;
        }
        Bitmap image = source.getImage();
        Bitmap mask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        FaceData faces = getFaceData();
        if (faces != null && faces.getFaceCount() > 0) {
            for (int i = 0; i < faces.getFaceCount(); i++) {
                Rect face = faces.getFaceRect(i);
                float grow = face.width() * 0.6f;
                canvas.drawOval(new RectF(face.left - grow, face.top - grow, face.right + grow,
                        face.bottom + grow * 2), paint);
            }
        } else {
            canvas.drawOval(new RectF(image.getWidth() * 0.2f, image.getHeight() * 0.15f,
                    image.getWidth() * 0.8f, image.getHeight() * 0.85f), paint);
        }
        return mask;
    }
}
