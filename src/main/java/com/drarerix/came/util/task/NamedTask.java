package com.drarerix.came.util.task;

/**
 * A unit of background work with a name. While it runs, the worker thread carries that name, so a
 * stack dump shows which task is busy. Subclasses put their work in execute().
 */
public abstract class NamedTask implements Runnable {

    private final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    public abstract void execute();
}
