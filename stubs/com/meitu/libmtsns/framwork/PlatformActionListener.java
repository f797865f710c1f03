// Stand-in for the outside meitu SNS library's action listener: hears the result or the cancelling of a
// platform action.
package com.meitu.libmtsns.framwork;

public abstract class PlatformActionListener {
    /** An action ended with the given result. */
    public void a(SnsPlatform platform, int action, ResultMsg result, Object... extras) {
    }

    /** An action was cancelled. */
    public void a(SnsPlatform platform, int action) {
    }
}
