package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.drarerix.came.util.ImageLoaderProxy;

/**
 * Shows each banner page's picture (a URL) in a cropped ImageView, with the given picture while
 * it loads or when it fails.
 */
public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    private final RequestOptions requestOptions;

    public BannerImageLoader(int placeholderRes) {
        requestOptions = new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                .fallback(placeholderRes).centerCrop();
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView view) {
        ImageLoaderProxy.getInstance().loadImage(context, view, (String) path, requestOptions);
    }
}
