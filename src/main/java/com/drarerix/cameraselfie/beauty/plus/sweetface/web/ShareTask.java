package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

/**
 * Shares a page's link and text to the named app, on the main thread. actionType 0 is a share; the
 * page sends no other action here.
 */
class ShareTask implements Runnable {
    final WebActivity activity;
    final int actionType;
    final String platform;
    final String url;
    final String title;
    final String content;

    ShareTask(WebActivity activity, int actionType, String platform, String url, String title, String content) {
        this.activity = activity;
        this.actionType = actionType;
        this.platform = platform;
        this.url = url;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        if (actionType != 0) {
            return;
        }
        activity.shareChannel = platform;
        activity.sharePackage = packageOf(platform);
        activity.shareContent(url, title, content, null);
    }

    private static String packageOf(String platform) {
        for (String[] channel : SharePopup.CHANNELS) {
            if (channel[0].equals(platform)) {
                return channel[1];
            }
        }
        return null;
    }
}
