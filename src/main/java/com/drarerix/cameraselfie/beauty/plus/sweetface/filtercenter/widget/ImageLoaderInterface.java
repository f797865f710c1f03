package com.drarerix.cameraselfie.beauty.plus.sweetface.filtercenter.widget;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one Banner page and shows an image path in it.
 */
public interface ImageLoaderInterface<T extends View> {
    T createImageView(Context context);

    void displayImage(Context context, Object path, T view);
}
