// Stand-in for the outside meitu Hubble network monitor's settings. The stand-in monitor reports nothing,
// so the settings are taken and not kept.
package com.meitu.hubble;

public class HubbleConfig {
    public HubbleConfig(String appId, boolean debug, boolean allowNetworkAccess) {
    }

    /** Report interval in milliseconds. */
    public HubbleConfig a(long intervalMillis) {
        return this;
    }

    /** Whether monitoring is on. */
    public HubbleConfig a(boolean enabled) {
        return this;
    }

    /** The channel the app was installed from. */
    public HubbleConfig a(String channel) {
        return this;
    }

    /** The user id. */
    public HubbleConfig c(String userId) {
        return this;
    }

    /** Whether OkHttp calls are watched. */
    public HubbleConfig c(boolean watchOkHttp) {
        return this;
    }

    /** Whether URL connections are watched. */
    public HubbleConfig e(boolean watchUrlConnection) {
        return this;
    }

    /** Whether errors are caught and logged. */
    public HubbleConfig f(boolean catchErrors) {
        return this;
    }

    /** Whether WebView calls are watched. */
    public HubbleConfig g(boolean watchWebView) {
        return this;
    }
}
