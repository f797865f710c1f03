package com.drarerix.came.beautymain.activity;

import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

/**
 * Once the photo is back from a face, the open tool page closes.
 */
class EditRenderCallback implements MTGLSurfaceView.RenderCallback {
    final MainActivityBeauty activity;

    EditRenderCallback(MainActivityBeauty activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderFinished() {
        activity.runOnUiThread(activity::hideSubmoduleFragment);
    }
}
