// Stand-in for the outside meitu webview library's script command listener: hears the page's mtcommand://
// links.
package com.meitu.webview.core;

public interface MTCommandScriptListener {
    /** True when the command was run. */
    boolean onCommand(String command);
}
