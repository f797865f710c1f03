package com.drarerix.came.beautymain.activity;

import android.content.Intent;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

/**
 * Once the photo is back from a face, the magic pen opens; its result comes back as request 25.
 */
class MagicPenRenderCallback implements MTGLSurfaceView.RenderCallback {
    static final int REQUEST_MAGIC_PEN = 25;

    final MainActivityBeauty activity;

    MagicPenRenderCallback(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderFinished() {
        activity.runOnUiThread(() -> activity.startActivityForResult(
                new Intent(activity, MagicActivity.class), REQUEST_MAGIC_PEN));
    }
}
