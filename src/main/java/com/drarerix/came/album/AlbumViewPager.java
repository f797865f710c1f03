/*
 * A plain ViewPager subclass whose only constructor is the one layout inflation calls.
 */
package com.drarerix.came.album;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AlbumViewPager extends ViewPager {
    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
