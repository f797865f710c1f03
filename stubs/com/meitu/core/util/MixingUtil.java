// Stand-in for the outside meitu native image core's mixing utility: blends with android.graphics.
package com.meitu.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.meitu.core.types.NativeBitmap;

public class MixingUtil {
    private MixingUtil() {
    }

    /**
     * Mixes in place: effect becomes effect * alpha + source * (1 - alpha), alpha in [0, 1]. The
     * source is drawn scaled to the effect's size.
     */
    public static void alphaMix(NativeBitmap effect, NativeBitmap source, float alpha) {
        Bitmap dst = effect.getImage();
        Bitmap src = source.getImage();
        float sourceWeight = 1f - Math.max(0f, Math.min(1f, alpha));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(sourceWeight * 255));
        new Canvas(dst).drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), paint);
    }
}
