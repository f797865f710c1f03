// Stand-in for the outside meitu webview library's page listener base; this stand-in reports no page events.
package com.meitu.webview.core;

public class CommonWebViewListener {
}
