/*
 * Runnable whose run only copies its private activity field, which nothing in this class assigns,
 * into a local.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

public final class DelayedHomeTask implements Runnable {
    private ActivityHome activity;

    @Override
    public final void run() {
        ActivityHome activity = this.activity;
    }
}
