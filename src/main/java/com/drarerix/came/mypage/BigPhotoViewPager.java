/*
 * Declares only the constructor used when inflating from a layout, and adds no behaviour beyond
 * ViewPager's own.
 */
package com.drarerix.came.mypage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BigPhotoViewPager extends ViewPager {
    public BigPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
