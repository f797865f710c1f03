package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import com.meitu.libmtsns.framwork.PlatformActionListener;
import com.meitu.libmtsns.framwork.ResultMsg;
import com.meitu.libmtsns.framwork.SnsPlatform;

/**
 * Hands the result of a Facebook share to the web screen, which shows a message for it.
 */
class FacebookShareCallback extends PlatformActionListener {
    final WebActivity activity;

    FacebookShareCallback(WebActivity activity, SnsPlatform platform, SnsPlatform.ShareParams params) {
        this.activity = activity;
    }

    @Override
    public void a(SnsPlatform platform, int action, ResultMsg result, Object... extras) {
        if (result != null) {
            activity.handleErrorCode(result.a());
        }
    }
}
