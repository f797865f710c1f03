// Stand-in for the outside meitu A/B test library's entry point. There is no A/B server here, so no fetch
// is made and the callback is never called.
package com.meitu.library.abtest;

import android.content.Context;

public class AbTestManager {
    private AbTestManager() {
    }

    public static void setCallback(AbTestCallback callback) {
    }

    public static void init(Context context) {
    }
}
