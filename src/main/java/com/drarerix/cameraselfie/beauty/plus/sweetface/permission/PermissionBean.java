package com.drarerix.cameraselfie.beauty.plus.sweetface.permission;

/**
 * One permission the app asks for, as the permission dialog lists it.
 */
public class PermissionBean {
    private final int iconRes;
    private final String title;
    private final String message;

    public PermissionBean(int iconRes, String title, String message) {
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
    }

    int getIconRes() {
        return iconRes;
    }

    String getTitle() {
        return title;
    }

    String getMessage() {
        return message;
    }
}
