// Stand-in for the outside meitu camera library's background executor: one shared thread pool.
package com.meitu.library.camera.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadExecutor() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }
}
