// Stand-in for the outside meitu webview library's JS command listener; this stand-in runs no JS commands.
package com.meitu.webview.core;

public interface MTCommandScriptListener {
}
