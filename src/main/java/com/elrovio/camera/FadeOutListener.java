package com.elrovio.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a view when its fade out ends and makes it opaque again for the next time it shows.
 */
class FadeOutListener extends AnimatorListenerAdapter {

    final ArVideoConfirmActivity activity;
    final View view;

    FadeOutListener(ArVideoConfirmActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate().setListener(null);
        view.setVisibility(View.GONE);
        view.setAlpha(1f);
    }
}
