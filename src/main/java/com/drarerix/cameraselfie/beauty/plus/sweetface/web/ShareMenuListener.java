package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

/**
 * Shares what the page asked to share (its share command's link, title, description and image)
 * to the app chosen in the share menu.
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
        activity.shareContent(activity.shareLink, activity.shareTitle, activity.shareDescription, activity.shareImage);
    }
}
