package com.drarerix.cameraselfie.beauty.plus.sweetface.noticenter;

/**
 * Reminder notifications of the notification center. They come from the push service, which this
 * build does not have, so nothing is sent.
 */
public final class UtilsNoti {

    private UtilsNoti() {
    }

    public static void sendNotification() {
        // no push service: nothing to send
    }
}
