// Stand-in for the outside meitu real-time effect core's native loader; there is no native library here.
package com.meitu.core;

public class MTRtEffectConfigJNI {
    private MTRtEffectConfigJNI() {
    }

    public static void loadLibrary() {
    }
}
