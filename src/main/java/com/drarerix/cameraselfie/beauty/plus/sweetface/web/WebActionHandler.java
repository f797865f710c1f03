package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meitu.webview.core.CommonWebViewListener;
import com.meitu.webview.core.MTCommandScriptListener;

/**
 * Handles what a web page asks for: links to the app's own screens, links that belong to other
 * apps, and the page's script commands (close, load, share, loading state). Results reach the
 * screen through its WebCommandListener.
 */
public class WebActionHandler implements WebContract.WebPresenter {
    private static final String APP_SCHEME = "beautyplus";
    private static final String COMMAND_SCHEME = "mtcommand";

    private final WebContract.WebCommandListener view;
    private final int flags;
    private String currentUrl;
    private Uri pendingShare;

    public WebActionHandler(Context context, WebContract.WebCommandListener view, int flags, String from) {
        this.view = view;
        this.flags = flags;
    }

    /**
     * The image chosen for the page was saved: the page's loading state ends.
     */
    @Override
    public void onImageSaved() {
        view.setLoadingVisible(false);
    }

    /**
     * Storage may now be written: a share that waited for it goes on to the channel chosen.
     */
    @Override
    public void onStoragePermissionGranted(String channel) {
        if (pendingShare != null) {
            Uri share = pendingShare;
            pendingShare = null;
            view.shareToPlatform(share.getQueryParameter("title"), share.getQueryParameter("description"),
                    share.getQueryParameter("link"), channel, 0);
        }
    }

    /**
     * Decides what a link the page opens leads to; true when the page must not load it itself.
     */
    boolean handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (APP_SCHEME.equals(scheme)) {
            view.handleDeepLink(flags, uri, new WebEntity(currentUrl));
            return true;
        }
        if (COMMAND_SCHEME.equals(scheme)) {
            return runCommand(uri);
        }
        if ("intent".equals(scheme)) {
            view.openIntentUri(uri);
            return true;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            view.openExternal(uri);
            return true;
        }
        return false;
    }

    /**
     * Runs a script command of the page: mtcommand://name?parameters.
     */
    boolean runCommand(Uri command) {
        String name = command.getHost();
        if (name == null) {
            return false;
        }
        switch (name) {
            case "closeWebview":
                view.closePage();
                return true;
            case "openWebview":
                String url = command.getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    view.loadPage(url);
                }
                return true;
            case "loading":
                view.setLoadingVisible("1".equals(command.getQueryParameter("show")));
                return true;
            case "share":
                pendingShare = command;
                view.showSharePopup(command.getQueryParameter("link"), command.getQueryParameter("title"),
                        command.getQueryParameter("description"), command.getQueryParameter("image"));
                return true;
            case "openApp":
                String packageName = command.getQueryParameter("package");
                String link = command.getQueryParameter("link");
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(link)) {
                    view.openAppOrLoad(packageName, Uri.parse(link), command.getQueryParameter("fallback"));
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Receives the script commands the page sends.
     */
    public class JsBridge implements MTCommandScriptListener {
        public boolean onCommand(String command) {
            return !TextUtils.isEmpty(command) && runCommand(Uri.parse(command));
        }
    }

    /**
     * Follows the page's loading: the start and end of each page and every link it opens.
     */
    public class WebViewClientListener extends CommonWebViewListener {
        private final int from;

        public WebViewClientListener(int from) {
            this.from = from;
        }

        public boolean shouldOverrideUrlLoading(String url) {
            return handleUrl(url);
        }

        public void onPageStarted(String url) {
            currentUrl = url;
            view.onPageStart();
        }

        public void onPageFinished(String url) {
            view.onPageFinish();
            view.dismissLoading();
        }
    }
}
