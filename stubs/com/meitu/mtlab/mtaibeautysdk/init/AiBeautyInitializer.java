// Stand-in for the outside meitu AI beauty SDK's initializer; the AI beauty feature is unavailable here.
package com.meitu.mtlab.mtaibeautysdk.init;

import android.content.Context;

public class AiBeautyInitializer {
    private AiBeautyInitializer() {
    }

    public static void init(Context context) {
    }
}
