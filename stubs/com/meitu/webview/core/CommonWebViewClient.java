// Stand-in for the outside meitu webview library's page client: keeps navigation inside the view.
package com.meitu.webview.core;

import android.webkit.WebViewClient;

public class CommonWebViewClient extends WebViewClient {
}
