/*
 * Banner image loader that creates BannerImage pages and loads each path into their ImageView
 * through ImageLoaderProxy with one fixed set of Glide options.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.tools.device.DeviceUtil;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget.ImageLoaderInterface;

public class RecommendFilterImageLoader implements ImageLoaderInterface<BannerImage> {
    private RequestOptions mRequestOptions;

    /**
     * Keeps the memory cache, caches source data on disk, and uses the loading background as
     * placeholder, error and fallback. The square override is 80% of the screen width, so 864 px
     * on a 1080 px screen.
     */
    public RecommendFilterImageLoader(int drawableId) {
        int wh = (int) (DeviceUtil.getScreenWidth() * 0.8F);
        mRequestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.home_banner_loading_bg)
                .error(R.drawable.home_banner_loading_bg).fallback(R.drawable.home_banner_loading_bg)
                .centerCrop().override(wh);
    }

    @Override
    public BannerImage createImageView(Context context) {
        BannerImage bannerImage = new BannerImage(context);
        bannerImage.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        return bannerImage;
    }

    @Override
    public void displayImage(Context context, Object path, BannerImage bannerImage) {
        // The path is cast to String, so any other type throws ClassCastException.
        if (mRequestOptions != null) {
            ImageLoaderProxy.getInstance().loadImage(context, bannerImage.getImageView(), (String) path, mRequestOptions);
        }
    }
}
