package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

/**
 * Shares the page's link to the app chosen in the share menu.
 */
class ShareMenuListener implements SharePopup.OnChannelSelectedListener {
    final WebActivity activity;

    ShareMenuListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(String channel, String packageName) {
        activity.shareChannel = channel;
        activity.sharePackage = packageName;
        activity.shareContent(activity.getIntent().getStringExtra("url"), null, null, null);
    }
}
