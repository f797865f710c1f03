/*
 * Glide request listener for one Giphy media item in an ArMaterialAdapter row. When the image is
 * ready it hides the progress bar, shows the image, makes the row clickable, and reports the media
 * id to the adapter's media load listener if one is set. On failure none of these views change.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.giphy.sdk.core.models.Media;

import frame.core.adapter.holder.BaseViewHolder;

class MediaLoadListener implements RequestListener<Drawable> {
    final ProgressBar progressBar;
    final ImageView imageView;
    final BaseViewHolder holder;
    final Media media;
    final ArMaterialAdapter adapter;

    MediaLoadListener(ArMaterialAdapter adapter, ProgressBar progressBar, ImageView imageView, BaseViewHolder holder, Media media) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
        // Returning false lets Glide carry on with its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.progressBar.setVisibility(8);
        this.imageView.setVisibility(0);
        this.holder.itemView.setClickable(true);
        // The adapter's listener is optional and is read at load time, so one set after the
        // request started still gets the callback.
        if (this.adapter.mediaLoadListener != null) {
            this.adapter.mediaLoadListener.onMediaLoaded(this.media.getId());
        }
        // False so Glide still puts the drawable on the target, since this listener only updates
        // the views around it.
        return false;
    }
}
