/*
 * A ViewPager subclass that only passes its context and attributes on and adds no behavior.
 */
package com.drarerix.came.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
