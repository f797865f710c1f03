// Stand-in for the outside meitu MTlab library's set-up; there is no native MTlab library here.
package com.meitu.mtlab.beautyplus.system;

import android.content.Context;

public class MTlabLibraryConfig {
    private MTlabLibraryConfig() {
    }

    /** Would tell the library the folder it keeps its files in. */
    public static void a(Context context, String libraryPath) {
    }

    /** Would load the native library. */
    public static void c() {
    }
}
