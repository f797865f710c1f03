// Stand-in for the outside meitu multidex installer. Android 5.0 and later load every dex file themselves,
// so there is nothing to install.
package com.meitu.library.multidex;

import android.content.Context;

public class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
