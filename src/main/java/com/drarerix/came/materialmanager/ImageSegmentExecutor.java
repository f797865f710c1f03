package com.drarerix.came.materialmanager;

import android.content.Context;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.DialogUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Owns the image segmentation model: whether it is on the device, its download, and the state of
 * the segmentation work that uses it.
 */
public class ImageSegmentExecutor {

    public static final int STATE_DONE = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_INTERRUPTED = 3;

    private static ImageSegmentExecutor instance;

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean processing;
    private volatile boolean interrupted;
    private volatile boolean available;
    private DownloadTask downloadTask;
    private int downloadingType = -1;
    private int waitingType = -1;

    private ImageSegmentExecutor() {
    }

    public static synchronized ImageSegmentExecutor getInstance() {
        if (instance == null) {
            instance = new ImageSegmentExecutor();
        }
        return instance;
    }

    public static boolean isModelDownloaded() {
        return modelFile().exists();
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setDownloadListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListener(DownloadListener listener) {
        return listeners.contains(listener);
    }

    /**
     * Whether the model of this type is being downloaded.
     */
    public synchronized boolean isDownloading(int type) {
        return downloadTask != null && downloadingType == type;
    }

    /**
     * Whether a download of this type was asked for while the executor was busy, so it waits.
     */
    public synchronized boolean isWaitingDownload(int type) {
        return waitingType == type && downloadTask == null;
    }

    /**
     * Downloads the model of the given type unless it is there, a download runs, or the executor
     * is busy or unavailable. from is handed to the listeners as the download's id.
     */
    public synchronized void download(int type, final String from) {
        if (downloadTask != null || isModelDownloaded()) {
            return;
        }
        if (!available || processing) {
            waitingType = type;
            return;
        }
        waitingType = -1;
        downloadingType = type;
        Context context = BaseApplication.getApplication();
        downloadTask = DownloadTask.create(DialogUtil.getServerHost(context) + "/models/segment?type=" + type,
                modelFile().getPath());
        downloadTask.setOnProgressListener((task, downloaded, total) -> {
            int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
            for (DownloadListener listener : listeners) {
                listener.onProgress(from, progress);
            }
        });
        downloadTask.setOnSuccessListener((task, output) -> finish(from, STATE_DONE, output.getPath()));
        downloadTask.setOnFailureListener(task -> finish(from, interrupted ? STATE_INTERRUPTED : STATE_FAILED, null));
        downloadTask.start();
    }

    private void finish(Object from, int state, String content) {
        synchronized (this) {
            downloadTask = null;
            downloadingType = -1;
        }
        for (DownloadListener listener : listeners) {
            listener.onStateChanged(from, state, content);
            listener.onComplete();
        }
    }

    private static File modelFile() {
        return new File(BaseApplication.getApplication().getFilesDir(), "segment/model.bin");
    }
}
