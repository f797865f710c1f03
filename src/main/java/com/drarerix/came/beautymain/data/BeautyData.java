package com.drarerix.came.beautymain.data;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The tools of the beauty editor's two tabs and the starting strengths of the tools.
 */
public final class BeautyData {

    /**
     * Whether a paid tool was bought (0), can be tried (1) or cannot be tried (2).
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseStatusDef {
    }

    public static final int FUNC_ADJUST = 1;
    public static final int FUNC_BRIGHTNESS = 2;
    public static final int FUNC_CONTRAST = 3;
    public static final int FUNC_SATURATION = 4;
    public static final int FUNC_COLOR_TEMP = 5;
    public static final int FUNC_FADE = 6;
    public static final int FUNC_HIGHLIGHT = 7;
    public static final int FUNC_SHADOWS = 8;
    public static final int FUNC_FILL_LIGHT = 9;
    public static final int FUNC_DEFINITION = 10;
    public static final int FUNC_HALATION = 11;
    public static final int FUNC_RELIGHT = 12;
    public static final int FUNC_DISPERSION = 13;
    public static final int FUNC_PARTICLE = 14;
    public static final int FUNC_ELIMINATION_PEN = 15;
    public static final int FUNC_AI_BEAUTY = 16;
    public static final int FUNC_SMOOTH = 17;
    public static final int FUNC_TONES = 18;
    public static final int FUNC_SLIM = 19;
    public static final int FUNC_RESHAPE = 20;
    public static final int FUNC_EYE_ENLARGE = 21;
    public static final int FUNC_EYES_BRIGHTEN = 22;
    public static final int FUNC_NARROW_NOSE = 23;
    public static final int FUNC_TEETH_WHITEN = 24;
    public static final int FUNC_CONTOURING = 25;
    public static final int FUNC_SOFT_FOCUS = 26;
    public static final int FUNC_CROP = 27;
    public static final int FUNC_ROTATE = 28;
    public static final int FUNC_FRAME = 29;
    public static final int FUNC_TALLER = 30;
    public static final int FUNC_MAGIC_PEN = 31;
    public static final int FUNC_MOSAIC = 32;

    private static final int DEFAULT_PROGRESS = 50;
    private static final int NOSE_PROGRESS = 50;
    private static final int AUTO_NOSE_PROGRESS = 60;

    private BeautyData() {
    }

    /**
     * The tools of the edit tab, in the order shown.
     */
    public static Integer[] getBaseEditItems() {
        return new Integer[]{FUNC_ADJUST, FUNC_BRIGHTNESS, FUNC_CONTRAST, FUNC_SATURATION, FUNC_COLOR_TEMP,
                FUNC_FADE, FUNC_HIGHLIGHT, FUNC_SHADOWS, FUNC_FILL_LIGHT, FUNC_DEFINITION, FUNC_HALATION,
                FUNC_RELIGHT, FUNC_DISPERSION, FUNC_PARTICLE, FUNC_ELIMINATION_PEN, FUNC_SOFT_FOCUS, FUNC_CROP,
                FUNC_ROTATE, FUNC_FRAME, FUNC_TALLER, FUNC_MAGIC_PEN, FUNC_MOSAIC};
    }

    /**
     * The tools of the beauty tab, in the order shown.
     */
    public static Integer[] getAdvanceEditItems() {
        return new Integer[]{FUNC_AI_BEAUTY, FUNC_SMOOTH, FUNC_TONES, FUNC_SLIM, FUNC_RESHAPE,
                FUNC_EYE_ENLARGE, FUNC_EYES_BRIGHTEN, FUNC_NARROW_NOSE, FUNC_TEETH_WHITEN, FUNC_CONTOURING};
    }

    /**
     * The starting strength of a face tool, out of 100.
     */
    public static int getDefaultProgress() {
        return DEFAULT_PROGRESS;
    }

    public static int getNoseProgress() {
        return NOSE_PROGRESS;
    }

    /**
     * The strength the automatic nose narrowing starts with.
     */
    public static int getAutoNoseProgress() {
        return AUTO_NOSE_PROGRESS;
    }
}
