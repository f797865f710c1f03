/*
 * Callback contract for start, file-ready (with its path) and stop notifications.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home;

public interface StartupListener {

    void onStarted();

    void onFileReady(String filePath);

    void onStopped();
}
