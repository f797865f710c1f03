/*
 * A LinearLayout holding one center-cropped ImageView that fills it, used as the page view that
 * banner image loaders such as RecommendFilterImageLoader create and draw into. It also carries a
 * gif-stopped flag that it only stores, set through setGifStop and read through isGifStopped.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BannerImage extends LinearLayout {
    private ImageView imageView;
    /**
     * Starts false, and in this class only setGifStop changes it.
     */
    private boolean gifStopped = false;

    public BannerImage(Context context) {
        super(context);
        init(context);
    }

    public BannerImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BannerImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Every constructor ends here, so the child image view exists before getImageView can be
     * called, however the view was built or inflated.
     */
    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, params);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public boolean isGifStopped() {
        return gifStopped;
    }

    public void setGifStop(boolean gifStop) {
        this.gifStopped = gifStop;
    }
}
