/*
 * Holds one AppStartupManager, set at construction, in a private field and exposes nothing else.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

public final class StartupAdvertHolder {
    private final AppStartupManager host;

    public StartupAdvertHolder(AppStartupManager host) {
        this.host = host;
    }
}
