// Stand-in for the outside meitu SNS library's platform base (one social network: login and share).
// No social network SDK is present, so nothing is shared.
package com.meitu.libmtsns.framwork;

import android.app.Activity;

public abstract class SnsPlatform {
    private PlatformActionListener listener;

    /** Platforms are made for an activity by ShareManager. */
    protected SnsPlatform(Activity activity) {
    }

    protected PlatformActionListener getListener() {
        return listener;
    }

    /** Sets the listener that hears the results of this platform's actions. */
    public void a(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Runs an action (e.g. a share) described by the parameters; unavailable here, so nothing runs. */
    public void a(ShareParams params) {
    }

    /** Parameters of a platform action. */
    public static class ShareParams {
    }
}
