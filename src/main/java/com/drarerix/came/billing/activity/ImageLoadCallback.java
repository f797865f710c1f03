package com.drarerix.came.billing.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The title artwork of the subscription page: when it cannot be loaded its view is hidden, so
 * no empty box is left.
 */
class ImageLoadCallback implements RequestListener<Drawable> {

    final SubscribeActivity activity;

    ImageLoadCallback(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        activity.binding.iconImage6.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
