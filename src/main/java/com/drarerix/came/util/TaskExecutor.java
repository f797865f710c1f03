package com.drarerix.came.util;

import com.drarerix.came.util.task.NamedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's named tasks off the main thread, on one shared pool.
 */
public class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(NamedTask task) {
        EXECUTOR.execute(task);
    }
}
