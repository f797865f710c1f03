// Stand-in for the outside meitu webview library's page listener base: hears the links a page opens and
// the start and end of each page.
package com.meitu.webview.core;

public class CommonWebViewListener {
    /** True when the link is handled here and the page must not load it. */
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }
}
