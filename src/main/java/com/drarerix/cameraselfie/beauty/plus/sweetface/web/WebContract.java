package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.net.Uri;

/**
 * The web page screen and the handler of what its page asks for.
 */
public interface WebContract {

    /**
     * What the handler asks the web screen to do.
     */
    interface WebCommandListener {
        void dismissLoading();

        void closePage();

        void showPromptDialog();

        void loadUri(Uri uri);

        void shareToPlatform(String title, String content, String url, String platform, int actionType);

        void showActionPopup(String url, String title, String content, String imageUrl);

        void showSharePopup(String url, String title, String content, String imageUrl);

        void loadPage(String url);

        void openIntentUri(Uri uri);

        void handleDeepLink(int from, Uri uri, WebEntity entity);

        void openAppOrLoad(String packageName, Uri uri, String fallbackUrl);

        void openExternal(Uri intentUri);

        void setLoadingVisible(boolean show);

        void onPageStart();

        void onPageFinish();
    }

    /**
     * What the web screen tells the handler.
     */
    interface WebPresenter {
        void onImageSaved();

        void onStoragePermissionGranted(String channel);
    }
}
