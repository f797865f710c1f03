/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant for push messaging.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

public final class PushPermissionHolder {
    public static final class Permissions {
        public static final String messagePermission = "com.drarerix.cameraselfie.beauty.plus.sweetface.permission.C2D_MESSAGE";
    }
}
