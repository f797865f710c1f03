package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the page in the app chosen in the action menu; without that app, or for the system
 * choice, the page opens in whatever app handles it.
 */
class ActionMenuListener implements SharePopup.OnChannelSelectedListener {
    final WebActivity activity;

    ActionMenuListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(String channel, String packageName) {
        String url = activity.getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (packageName == null) {
            activity.openExternal(Uri.parse(url));
        } else {
            activity.openAppOrLoad(packageName, Uri.parse(url), url);
        }
    }
}
