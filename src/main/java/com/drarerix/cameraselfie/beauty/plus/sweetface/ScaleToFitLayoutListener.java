/*
 * One-shot global layout listener that scales a view evenly so its measured width fits the screen
 * width minus a 27dp margin on each side. It then unregisters itself, so it scales only after the
 * first layout pass.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meitu.library.utils.display.DisplayUtils;
import com.meitu.library.util.Debug.Debug;

class ScaleToFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    ShareLayoutHolder holder;
    View view;

    ScaleToFitLayoutListener() {
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Scale the view to the screen width minus a 27dp margin on each side
            float pendingWidth = (float) DisplayUtils.getScreenWidth();
            // Example: a 1080 px screen at density 3 leaves 1080 - 162 = 918 px, so a view
            // measured at 1020 px gets a scale of 0.9.
            float scale = (pendingWidth - DisplayUtils.dipToPx(27.0f) * 2.0f) / ((float) this.view.getMeasuredWidth());
            this.view.setScaleX(scale);
            this.view.setScaleY(scale);
        } catch (Exception e) {
            Debug.c(e);
        }
        // Outside the try so the listener is removed even when scaling fails; the view field must
        // be set before the listener is registered.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
