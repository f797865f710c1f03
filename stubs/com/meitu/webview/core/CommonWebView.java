// Stand-in for the outside meitu webview library's web view: a FrameLayout holding an android.webkit.WebView,
// to which the page calls are handed on.
package com.meitu.webview.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Map;

public class CommonWebView extends FrameLayout {
    private final WebView webView;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.setWebViewClient(new CommonWebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The library's statistics id; this stand-in reports nothing, so it is not kept. */
    public static void setSoftId(int id) {
    }

    /** Initialises the library with the application; this stand-in needs no set-up. */
    public static void g(Application app) {
    }

    public static void setIsForTest(boolean test) {
    }

    /** This stand-in reports no page events, so the listener is not kept. */
    public void setCommonWebViewListener(CommonWebViewListener listener) {
    }

    /** This stand-in runs no JS commands, so the listener is not kept. */
    public void setMTCommandScriptListener(MTCommandScriptListener listener) {
    }

    /** This stand-in offers no long-press menu. */
    public void setIsCanSaveImageOnLongPress(boolean canSave) {
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }

    /** Hands on an activity result; this stand-in opens no file chooser, so there is none to take. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
