/*
 * Offers the one tap beauty as a GL slider page. The factory binds a new page to the given surface
 * view, and a static check reads the device configuration so callers can tell whether this page
 * can run at all.
 */
package com.drarerix.came.beautymain.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * One tap beauty drawn live on the GL surface, for devices with OpenGL ES 2.
 */
public class SimpleBeautyGLFragment extends SliderGLFragment {

    /**
     * reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower 16,
     * so this value is 2.0; later versions such as 3.0 (0x30000) also pass.
     */
    private static final int GLES_2 = 0x20000;

    public static SimpleBeautyGLFragment newInstance(MTGLSurfaceView surfaceView) {
        SimpleBeautyGLFragment fragment = new SimpleBeautyGLFragment();
        fragment.setSurfaceView(surfaceView);
        return fragment;
    }

    /**
     * Whether the device runs OpenGL ES 2 or later.
     */
    public static boolean isGLSupported() {
        ActivityManager manager = (ActivityManager) BaseApplication.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service or configuration makes the check return false instead of
        // throwing.
        ConfigurationInfo info = manager == null ? null : manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= GLES_2;
    }

    @Override
    protected int getTitleRes() {
        return R.string.if_beauty;
    }

    @Override
    protected String getFilterName() {
        return "SimpleBeauty";
    }

    @Override
    protected int getFeatureType() {
        return 19;
    }
}
