package app.core.preload.resource;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sets up the image loader ahead of the first screen that shows remote pictures, so that the
 * setup cost is paid on a background thread.
 */
public class ResourcePreloader {

    public static void preload(Context context) {
        Glide.get(context);
    }
}
