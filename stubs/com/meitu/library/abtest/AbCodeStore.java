// Stand-in for the outside meitu A/B test library's code store. This stand-in fetches no codes, so the
// device is in no experiment.
package com.meitu.library.abtest;

import android.content.Context;

public class AbCodeStore {
    private AbCodeStore() {
    }

    /** The A/B codes the device is in, comma separated; none here. */
    public static String getCodes(Context context) {
        return "";
    }
}
