package com.drarerix.came.materialmanager;

/**
 * Follows a model download. state is 1 when done (content is the file path), 2 when it failed and
 * 3 when it was interrupted. id names who asked for the download.
 */
public interface DownloadListener {
    void onStateChanged(Object id, int state, String content);

    void onProgress(Object id, int progress);

    void onComplete();
}
