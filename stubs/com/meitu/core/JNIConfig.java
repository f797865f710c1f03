// Stand-in for the outside meitu native image core's configuration; there is no native core here.
package com.meitu.core;

import android.content.Context;

public class JNIConfig {
    private static final JNIConfig INSTANCE = new JNIConfig();

    private JNIConfig() {
    }

    public static JNIConfig instance() {
        return INSTANCE;
    }

    /** Would hand the native core its data folder; nothing to set up without it. */
    public void ndkInit(Context context, String dataDir) {
    }
}
