// Stand-in for the outside meitu AR kernel's global native interface; there is no AR kernel here.
package com.meitu.mtlab.arkernelinterface.core;

import android.content.Context;

public class ARKernelGlobalInterfaceJNI {
    private ARKernelGlobalInterfaceJNI() {
    }

    public static void setContext(Context context) {
    }
}
