package com.drarerix.came.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.bitmap.BitmapUtils;
import com.meitu.library.util.display.DisplayUtil;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.Glides;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.io.File;

/**
 * 图片加载、下载、缓存代理
 * <p/>
 */
public class ImageLoaderProxy {

    /**
     * Prefix used for drawable resources in image paths.
     */
    public static final String TAG = "ImageLoaderProxy";
    public static final String DRAWABLE_SCHEME = "drawable://";
    public static final String ASSET_SCHEME = "file:///android_asset/";

    /**
     * Set on the first getInstance call and never cleared afterwards.
     */
    private static ImageLoaderProxy instance;

    /**
     * Both option sets are built on the first getter call and reused for every later call.
     */
    private RequestOptions defaultRequestOptions = null;
    private RequestOptions bannerRequestOptions = null;

    private ImageLoaderProxy() {

    }

    /**
     * Crops a centered region of the resource bitmap to the view's aspect ratio, then scales it by
     * view width over region width and rounds the corners. Any failure returns null, including a
     * resource that is not a BitmapDrawable.
     */
    private RoundedBitmapDrawable createRoundedDrawable(int playViewWidth, int playViewHeight, @DrawableRes int defaultResId) {
        RoundedBitmapDrawable roundedBitmapDrawable = null;
        try {
            Bitmap bitmap = ((BitmapDrawable) BaseApplication.getApplication().getResources().getDrawable(defaultResId)).getBitmap();

            Bitmap realBitmap = null;
            // A wider bitmap keeps its full height and a narrower one keeps its full width, so the
            // kept region never exceeds the bitmap. Example: bitmap 400x200 (2.0) and view 300x300
            // (1.0) gives realHeight 200 and realWidth 300*200/300 = 200.
            float bitmapScale = bitmap.getWidth() * 1.0f / bitmap.getHeight();
            float viewScale = playViewWidth * 1.0f / playViewHeight;
            int realWidth;
            int realHeight;
            if (bitmapScale > viewScale) {
                realHeight = bitmap.getHeight();
                realWidth = (int) (playViewWidth * realHeight * 1.0f / playViewHeight);
            } else {
                realWidth = bitmap.getWidth();
                realHeight = (int) (playViewHeight * realWidth * 1.0f / playViewWidth);
            }
            // Offsets center the region. In the example, x = (400-200)/2 = 100 and y = (200-200)/2
            // = 0.
            realBitmap = BitmapUtils.cropBitmap(bitmap, (bitmap.getWidth() - realWidth) / 2, (bitmap.getHeight() - realHeight) / 2, realWidth, realHeight);
            // In the example this is 300/200 = 1.5.
            float realScale = playViewWidth * 1.0f / realBitmap.getWidth();
            realBitmap = BitmapUtils.scaleBitmap(realBitmap, realScale, true);
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApplication.getApplication().getResources(), realBitmap);
            roundedBitmapDrawable.setCornerRadius(DisplayUtil.dpToPx(15.0f));
        } catch (Throwable throwable) {
            Debug.c(throwable);
        }
        return roundedBitmapDrawable;
    }

    /**
     * There is no locking. A first call from two threads at once can construct two instances, each
     * with its own cached options.
     */
    public static ImageLoaderProxy getInstance() {
        if (instance == null) {
            instance = new ImageLoaderProxy();
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param fragment 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImage2(Fragment fragment, ImageView iv, String url, RequestOptions options) {
        // Every loader swallows failures, so callers get no signal that a load did not start.
        try {
            // Unlike loadImage, this chain calls asBitmap() before load(url). Keep that difference when
            // merging the two families.
            Glides.getGlideRequests(fragment).asBitmap().load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    public RequestOptions getDefaultRequestOptions() {
        if (defaultRequestOptions == null) {
            int width = 0;
            int height = 0;
            RoundedBitmapDrawable realDrawable = createRoundedDrawable(width, height, R.drawable.home_default);
            // If the rounded drawable could not be built, the plain home_default resource ids are
            // used instead. Both branches share the same transform array and radius, so change
            // them together.
            if (realDrawable == null) {
                defaultRequestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.home_banner_loading_bg).error(R.drawable.home_default).fallback(R.drawable.home_default).transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtil.dpToPx(15f))}).override(0, 0);
            } else {
                defaultRequestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.home_banner_loading_bg).fallback(realDrawable).error(realDrawable).transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtil.dpToPx(15f))}).override(0, 0);
            }
        }
        return defaultRequestOptions;
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImage2(Activity activity, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(activity).asBitmap().load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImageFromActivity(Activity activity, ImageView iv, String url, RequestOptions options) {
        try {
            // Same chain as loadImage2(Activity, ...).
            Glides.getGlideRequests(activity).asBitmap().load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context 要加载图片的活动
     * @param iv      要加载图片的ImageView
     * @param url     图片路径
     * @param options 图片加载参数
     */
    public void loadImage2(Context context, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(context).asBitmap().load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片Bitmap到目标大小
     *
     * @param context 要加载图片的Context
     * @param url     图片路径
     * @param options 图片加载参数
     * @param target  目标对象
     */
    public void loadBitmapInto(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        try {
            // Delivers the result to the target through into(target) rather than into an ImageView.
            Glides.getGlideRequests(context).asBitmap().load(url).apply(options).into(target);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片以默认参数
     *
     * @param context 要加载图片的Context
     * @param iv      要加载图片的ImageView
     * @param url     图片路径
     */
    public void loadImageWithDefaults(Context context, ImageView iv, String url) {
        try {
            // Uses fixed settings and no caller options.
            Glides.getGlideRequests(context).load(url).skipMemoryCache(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片Bitmap到目标大小
     *
     * @param activity 要加载图片的活动
     * @param url      图片路径
     * @param options  图片加载参数
     * @param target   目标对象
     */
    public void loadBitmapFromActivity(Activity activity, String url, RequestOptions options, Target target) {
        try {
            Glides.getGlideRequests(activity).load(url).apply(options).into(target);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片Bitmap到目标大小
     *
     * @param context 要加载图片的Context
     * @param url     图片路径
     * @param options 图片加载参数
     * @param target  目标对象
     */
    public void loadBitmapFromContext(Context context, String url, RequestOptions options, Target target) {
        try {
            Glides.getGlideRequests(context).load(url).apply(options).into(target);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 下载文件
     *
     * @param url     图片路径
     * @param options 图片加载参数
     * @return 下载的文件，失败时为null
     */
    @Nullable
    public File downloadFile(String url, RequestOptions options) {
        File downLoadFile = null;
        try {
            // Returns get()'s result directly, so this waits for completion on the calling thread.
            // It catches Exception only, unlike the other methods.
            downLoadFile = Glides.getGlideRequests(BaseApplication.getApplication()).downloadOnly().load(url).apply(options).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            Debug.c(e);
        }
        return downLoadFile;
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImage(Activity activity, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(activity).load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载drawable图片
     *
     * @param activity        要加载图片的活动
     * @param iv              要加载图片的ImageView
     * @param drawableResInt  drawable image
     * @param options         图片加载参数
     */
    public void loadDrawableResource(Activity activity, ImageView iv, @DrawableRes int drawableResInt, RequestOptions options) {
        try {
            // This overload adds the home_banner_alpha_in animation. The Context overload does
            // not.
            Glides.getGlideRequests(activity).load(drawableResInt).apply(options).transition(GenericTransitionOptions.with(R.anim.home_banner_alpha_in)).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片(带渐变动画)
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImageWithFade(Activity activity, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(activity).load(url).apply(options).transition(GenericTransitionOptions.with(R.anim.home_banner_alpha_in)).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    public RequestOptions getBannerRequestOptions() {
        if (bannerRequestOptions == null) {
            // The same resource is passed to both c and e.
            bannerRequestOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.home_banner_loading_bg).fallback(R.drawable.home_banner_loading_bg);
        }

        return bannerRequestOptions;
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     * @param listener 图片加载监听
     */
    public void loadImage(Activity activity, ImageView iv, String url, RequestOptions options, RequestListener listener) {
        try {
            Glides.getGlideRequests(activity).load(url).apply(options).listener(listener).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param fragment 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     * @param options  图片加载参数
     */
    public void loadImage(Fragment fragment, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(fragment).load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context 要加载图片的Context
     * @param iv      要加载图片的ImageView
     * @param url     图片路径
     * @param options 图片加载参数
     */
    public void loadImage(Context context, ImageView iv, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(context).load(url).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context        要加载图片的Context
     * @param iv             要加载图片的ImageView
     * @param drawableResInt drawable image
     * @param options        图片加载参数
     */
    public void loadDrawableResource(Context context, ImageView iv, int drawableResInt, RequestOptions options) {
        try {
            Glides.getGlideRequests(context).load(drawableResInt).apply(options).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param fragment 要加载图片的Fragment
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     */
    public void loadImage(Fragment fragment, ImageView iv, String url) {
        try {
            Glides.getGlideRequests(fragment).load(url).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     */
    public void loadImage(Activity activity, ImageView iv, String url) {
        try {
            Glides.getGlideRequests(activity).load(url).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param activity 要加载图片的活动
     * @param iv       要加载图片的ImageView
     * @param url      图片路径
     */
    public void loadImageWithListener(Activity activity, ImageView iv, String url, RequestListener<Drawable> requestListener) {
        try {
            Glides.getGlideRequests(activity).load(url).listener(requestListener).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param activity       要加载图片的活动
     * @param iv             要加载图片的ImageView
     * @param drawableResInt drawable image
     */
    public void loadDrawableResource(Activity activity, ImageView iv, int drawableResInt) {
        try {
            Glides.getGlideRequests(activity).load(drawableResInt).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context        要加载图片的Context
     * @param iv             要加载图片的ImageView
     * @param drawableResInt drawable image
     */
    public void loadDrawableResource(Context context, ImageView iv, int drawableResInt) {
        try {
            Glides.getGlideRequests(context).load(drawableResInt).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context 要加载图片的Context
     * @param iv      要加载图片的ImageView
     * @param url     图片路径
     */
    public void loadImage(Context context, ImageView iv, String url) {
        try {
            Glides.getGlideRequests(context).load(url).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }


    /**
     * 加载图片
     *
     * @param context            要加载图片的Context
     * @param iv                 要加载图片的ImageView
     * @param url                图片路径
     * @param defaultResourceInt 默认图片引用id
     */
    public void loadImageWithPlaceholder(Context context, ImageView iv, String url, int defaultResourceInt) {
        try {
            Glides.getGlideRequests(context).load(url).placeholder(defaultResourceInt).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片
     *
     * @param context 要加载图片的Context
     * @param iv      要加载图片的ImageView
     * @param url     图片路径
     */
    public void loadImageFile(Context context, ImageView iv, File url) {
        try {
            Glides.getGlideRequests(context).load(url).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载带缩略图片
     *
     * @param activity       要加载图片的活动
     * @param iv             要加载图片的ImageView
     * @param url            图片路径
     * @param options        图片加载参数
     * @param thumbnailRequest 缩略图
     */
    public void loadImageWithThumbnail(Activity activity, ImageView iv, String url, RequestOptions options, RequestOptions thumbnailRequest) {
        try {
            // The inner request reuses the same url with thumbnailRequest options and is passed to
            // thumbnail() of the main request.
            Glides.getGlideRequests(activity).asBitmap().load(url).apply(options).thumbnail(Glides.getGlideRequests(activity).asBitmap().load(url).apply(thumbnailRequest)).into(iv);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 加载图片Bitmap到目标大小
     *
     * @param activity 要加载图片的活动
     * @param url      图片路径
     * @param options  图片加载参数
     * @param target   目标对象
     */
    public void loadImageIntoTarget(Activity activity, SimpleTarget<Bitmap> target, String url, RequestOptions options) {
        try {
            Glides.getGlideRequests(activity).asBitmap().load(url).apply(options).into(target);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 带监听的加载图片
     *
     * @param context 要加载图片的Context
     * @param imageView      要加载图片的ImageView
     * @param url     图片路径
     * @param listener 加载监听器
     */
    public void loadImageWithListener(Context context, ImageView imageView, String url, RequestListener<Drawable> listener) {
        try {
            // The value 10 is passed as-is, whereas loadRoundedImage converts its radius through
            // DisplayUtil.dpToPx first.
            Glides.getGlideRequests(context).load(url).listener(listener).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).override(DisplayUtil.dpToPx(80.0f)).transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)}).into(imageView);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 带监听的加载圆角图片
     *
     * @param context 要加载图片的Context
     * @param imageView      要加载图片的ImageView
     * @param url     图片路径
     * @param listener 加载监听器
     */
    public void loadRoundedImage(Context context, ImageView imageView, String url, int radius ,RequestListener<Drawable> listener) {
        try {
            Glides.getGlideRequests(context).load(url).listener(listener).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).override(DisplayUtil.dpToPx(80.0f)).transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtil.dpToPx((float) radius))}).into(imageView);
        } catch (Throwable e) {
            Debug.c(e);
        }
    }

    /**
     * 下载文件
     *
     * @param context 要加载图片的Context
     * @param url     图片地址
     * @return 下载的文件
     */
    @Nullable
    public File downloadFileForContext(Context context, String url) {
        try {
            // Any Throwable yields null.
            return Glides.getGlideRequests(context).downloadOnly().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Throwable e) {
            Debug.c(e);
            return null;
        }
    }

    /**
     * 预加载图片
     *
     * @param url     图片路径
     * @param options 图片加载参数
     */
    public void preloadImage(String url, RequestOptions options) {
        // With no application instance, this returns without doing anything.
        if (BaseApplication.getApplication() != null) {
            try {
                Glides.getGlideRequests(BaseApplication.getApplication()).downloadOnly().load(url).apply(options).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
    }

    /**
     * 清理Glide的内存缓存
     */
    public void clearMemory() {
        if (BaseApplication.getApplication() != null) {
            // Has no effect until the application instance exists.
            Glides.get(BaseApplication.getApplication()).clearMemory();
        }
    }

    public void stopAnimation(ImageView imageView) {
        // Only a GifDrawable is stopped and hidden. A null view or any other drawable is left as
        // is.
        if (imageView != null && imageView.getDrawable() != null && imageView.getDrawable() instanceof GifDrawable) {
            GifDrawable drawable = (GifDrawable) imageView.getDrawable();
            drawable.stop();
            drawable.setVisible(false, false);
        }
    }

}
