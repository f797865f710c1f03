package com.drarerix.cameraselfie.beauty.plus.sweetface.other;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public final class ModUtils {

    private ModUtils() {
    }

    /**
     * Returns the id of the layout called name, or 0 when there is none.
     */
    public static int getIdLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * Returns the id of the view id called name, or 0 when there is none.
     */
    public static int findViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
