// Stand-in for the outside meitu MTlab magic pen surface: a plain GLSurfaceView; there is no pen renderer here.
package com.meitu.mtlab.beautyplus.magicpen;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class MtPenGLSurfaceView extends GLSurfaceView {
    public MtPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
