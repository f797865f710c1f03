/*
 * A plain RelativeLayout with the three standard view constructors that adds no children itself;
 * its users fill it. clearAds removes every child view, whatever was added.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HomeBannerAdView extends RelativeLayout {
    public HomeBannerAdView(Context context) {
        super(context);
    }

    public HomeBannerAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearAds() {
        removeAllViews();
    }
}
