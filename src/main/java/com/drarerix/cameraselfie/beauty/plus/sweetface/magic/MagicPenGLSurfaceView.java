package com.drarerix.cameraselfie.beauty.plus.sweetface.magic;

import android.content.Context;
import android.util.AttributeSet;

import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * The drawing surface of the magic pen and mosaic screens: the meitu pen surface, placed in a
 * layout.
 */
public class MagicPenGLSurfaceView extends MtPenGLSurfaceView {
    public MagicPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
