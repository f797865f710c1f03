package com.drarerix.came.materialmanager;

import android.content.Context;

import java.io.File;

/**
 * Materials that come on top of the built-in ones. Their folder under the app's files is made at
 * startup, so the pages that save materials into it find it.
 */
public class ExtraMaterialManager {

    private static ExtraMaterialManager instance;

    private ExtraMaterialManager() {
    }

    public static synchronized ExtraMaterialManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExtraMaterialManager();
        }
        return instance;
    }

    public void init(Context context) {
        new File(context.getFilesDir(), "material/extra").mkdirs();
    }
}
