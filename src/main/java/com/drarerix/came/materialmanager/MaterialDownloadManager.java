/*
 * Runs one DownloadTask for each DownloadItem and posts a DownloadEvent on the default EventBus
 * whenever the item's state or progress changes. download marks the item downloading and posts
 * before starting its task. Progress callbacks turn bytes into a percentage and post again.
 * Success adds the number to the set that isDownloaded reads, sets progress to 100 and posts done.
 * Failure posts failed, and the item may then be downloaded again.
 */
package com.drarerix.came.materialmanager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads material packages one item at a time and tells the app how each goes with a
 * DownloadEvent on the event bus. States: 0 waiting, 1 downloading, 2 failed, 3 done.
 */
public class MaterialDownloadManager {

    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_DONE = 3;

    private static final MaterialDownloadManager INSTANCE = new MaterialDownloadManager();

    /**
     * Numbers of items whose download succeeded, read and written under this manager's lock; only
     * the success callback adds to it.
     */
    private final Set<Integer> downloadedNumbers = new HashSet<>();

    /**
     * A material package to download: its name, its number, where it comes from and goes to.
     */
    public static class DownloadItem {
        private final String name;
        private final int number;
        private final String url;
        private final File target;
        /**
         * Volatile because post and the task callbacks write state and progress while the getters
         * read them.
         */
        private volatile int state = STATE_WAITING;
        private volatile int progress;

        public DownloadItem(String name, int number, String url, File target) {
            this.name = name;
            this.number = number;
            this.url = url;
            this.target = target;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getState() {
            return state;
        }

        protected int getDownloadProgress() {
            return progress;
        }

        protected String getUrl() {
            return url;
        }

        protected File getTarget() {
            return target;
        }
    }

    /**
     * Posted whenever an item's state or progress changes.
     */
    public static class DownloadEvent {
        private final DownloadItem item;

        DownloadEvent(DownloadItem item) {
            this.item = item;
        }

        public DownloadItem getItem() {
            return item;
        }
    }

    private MaterialDownloadManager() {
    }

    public static MaterialDownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isDownloaded(int number) {
        return downloadedNumbers.contains(number);
    }

    /**
     * Starts the item's download unless it is running or done.
     */
    public void download(DownloadItem item) {
        // Waiting and failed items pass this check, so a failed item can be started again.
        if (item.state == STATE_DOWNLOADING || item.state == STATE_DONE) {
            return;
        }
        // Makes the target's folder so the task has somewhere to write the file.
        item.getTarget().getParentFile().mkdirs();
        DownloadTask task = DownloadTask.create(item.getUrl(), item.getTarget().getPath());
        task.setOnProgressListener((t, downloaded, total) -> {
            // 512 of 2048 bytes gives 512 * 100 / 2048 = 25; an unknown or zero total shows 0.
            item.progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
            post(item, STATE_DOWNLOADING);
        });
        task.setOnSuccessListener((t, output) -> {
            synchronized (this) {
                downloadedNumbers.add(item.getNumber());
            }
            item.progress = 100;
            post(item, STATE_DONE);
        });
        task.setOnFailureListener(t -> post(item, STATE_FAILED));
        // Posted before start, so subscribers see downloading before the first progress callback.
        post(item, STATE_DOWNLOADING);
        task.start();
    }

    private void post(DownloadItem item, int state) {
        // The state is set before posting, so a subscriber calling getState sees the new value.
        item.state = state;
        EventBus.getDefault().post(new DownloadEvent(item));
    }
}
