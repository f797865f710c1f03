/*
 * Loads a URL as a bitmap through Glide, tied to the activity, and shows it in a PopupDialog that
 * passes click and dismiss on to the listener. A failed load calls onDismiss directly, so the
 * caller gets one closing signal either way.
 */
package com.drarerix.came.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture and shows it in a PopupDialog. A picture that cannot be loaded counts as
 * dismissed.
 */
public class PictureDialogLoader {

    public static void load(Activity activity, String url, PopupDialog.PopupListener listener) {
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // No dialog is shown for an activity that is finishing. In that case the listener
                // gets neither a click nor a dismiss.
                if (!activity.isFinishing()) {
                    new PopupDialog(activity, resource, listener).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                listener.onDismiss();
            }
        });
    }
}
