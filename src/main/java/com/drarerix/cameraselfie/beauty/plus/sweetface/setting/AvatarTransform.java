package com.drarerix.cameraselfie.beauty.plus.sweetface.setting;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops a local avatar picture to the round avatar shape.
 */
class AvatarTransform extends CircleCrop {

    AvatarTransform(Context context) {
    }
}
