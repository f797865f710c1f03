/*
 * A RelativeLayout that stacks a horizontally centered image view over a horizontally centered
 * rounded CircleImageView background, with both built in init by every constructor. It also stores
 * a gif-stopped flag for callers and does nothing else with it.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meitu.library.tools.device.DeviceUtil;
import com.drarerix.came.widget.CircleImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class HomeBannerImage extends RelativeLayout {
    private ImageView imageView;
    private CircleImageView backGround;
    private boolean gifStopped = false;

    public HomeBannerImage(Context context) {
        super(context);
        init(context);
    }


    public HomeBannerImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBannerImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeBannerImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        // Sizes are converted from dp to px. With 1 dp = 3 px, the frame is 2 * 6 = 12 px wide and
        // 15 px high, and its corner radius is 45 px.
        int frameHeight = DeviceUtil.dpToPx(5f);
        int frameWidth = DeviceUtil.dpToPx(2f);
        backGround = new CircleImageView(context);
        backGround.setRoundRadius(DeviceUtil.dpToPx(15f));
        LayoutParams framePs = new LayoutParams(0 + 2 * frameWidth, 0 + frameHeight);
        framePs.addRule(CENTER_HORIZONTAL);
        addView(backGround, framePs);
        backGround.setImageResource(R.drawable.top_banner_bk);
        imageView = new ImageView(context);
        // The image view starts at 0 by 0, so it shows nothing until a caller resizes it through
        // getImageView. It is added after the background, so it draws above it.
        LayoutParams params = new LayoutParams(0, 0);
        params.addRule(CENTER_HORIZONTAL);
        addView(imageView, params);
    }

    public ImageView getBackGround() {
        return backGround;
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
