package com.drarerix.came.beautymain.fragment.elimination;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.BeautyController2;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser pen: keeps the masks the user painted, with undo and redo, and on apply fills what
 * the mask covers with the colors around it.
 */
public class EliminationController extends BeautyController2 {

    private final List<Bitmap> masks = new ArrayList<>();
    private int position;

    public EliminationController() {
        setImageData(getSourceBitmap());
    }

    /**
     * The mask painted so far, in the photo's pixels, as a new step.
     */
    public synchronized void addMask(Bitmap mask) {
        while (masks.size() > position) {
            masks.remove(masks.size() - 1);
        }
        masks.add(mask);
        position = masks.size();
    }

    public synchronized boolean canUndo() {
        return position > 0;
    }

    public synchronized boolean canRedo() {
        return position < masks.size();
    }

    public synchronized void undo() {
        if (canUndo()) {
            position--;
        }
    }

    public synchronized void redo() {
        if (canRedo()) {
            position++;
        }
    }

    /**
     * Whether anything is painted to be removed.
     */
    public synchronized boolean hasChanges() {
        return position > 0;
    }

    /**
     * Fills every painted pixel with the mean color of the unpainted pixels next to the painted
     * area, on a copy of the source; the copy becomes the result.
     */
    public synchronized void eliminate() {
        NativeBitmap source = getSourceBitmap();
        if (source == null || position == 0) {
            return;
        }
        Bitmap mask = masks.get(position - 1);
        NativeBitmap result = NativeBitmap.createBitmap(source.getImage());
        Bitmap pixels = result.getImage();
        int width = Math.min(pixels.getWidth(), mask.getWidth());
        int height = Math.min(pixels.getHeight(), mask.getHeight());
        long red = 0;
        long green = 0;
        long blue = 0;
        long count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(mask.getPixel(x, y)) == 0 && isNextToMask(mask, x, y, width, height)) {
                    int color = pixels.getPixel(x, y);
                    red += Color.red(color);
                    green += Color.green(color);
                    blue += Color.blue(color);
                    count++;
                }
            }
        }
        if (count == 0) {
            return;
        }
        int fill = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(mask.getPixel(x, y)) != 0) {
                    pixels.setPixel(x, y, fill);
                }
            }
        }
        setImageData(result);
    }

    private static boolean isNextToMask(Bitmap mask, int x, int y, int width, int height) {
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if (nx >= 0 && ny >= 0 && nx < width && ny < height && Color.alpha(mask.getPixel(nx, ny)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
