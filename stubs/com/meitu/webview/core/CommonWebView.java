// Stand-in for the outside meitu webview library's web view: a FrameLayout holding an android.webkit.WebView,
// to which the page calls are handed on. The page's events go to the listeners: the links it opens and its
// start and end to the page listener, its script commands (mtcommand:// links) to the command listener.
package com.meitu.webview.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Map;

public class CommonWebView extends FrameLayout {
    private final WebView webView;
    private CommonWebViewListener listener;
    private MTCommandScriptListener scriptListener;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("mtcommand:") && scriptListener != null) {
                    return scriptListener.onCommand(url);
                }
                return listener != null && listener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }
        });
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

    public void setCommonWebViewListener(CommonWebViewListener listener) {
        this.listener = listener;
    }

    public void setMTCommandScriptListener(MTCommandScriptListener listener) {
        this.scriptListener = listener;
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
