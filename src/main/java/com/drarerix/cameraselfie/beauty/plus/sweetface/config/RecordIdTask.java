/*
 * Background task queued by AdEventTracker.add that appends one value to the tracker's list and
 * saves the list.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import android.content.Context;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.task.NamedTask;

class RecordIdTask extends NamedTask {

    final AdEventTracker tracker;
    final Object eventId;
    final Context context;

    RecordIdTask(AdEventTracker tracker,String name, Object id, Context app) {
        super(name);
        this.tracker = tracker;
        this.eventId = id;
        this.context = app;
    }

    @Override
    public void execute() {
        tracker.lock.writeLock().lock();
        try {
            // The contains check and the add run under one write lock, so two tasks with the same
            // value cannot both append. A duplicate neither changes the list nor rewrites storage.
            if (!tracker.items.contains(eventId)) {
                tracker.items.add(eventId);
                Debug.b("ADFilter", "记录当前id=" + eventId);
                // persist runs while the write lock is still held, which it relies on because it
                // reads items without locking.
                tracker.persist(context);
            }
        } finally {
            tracker.lock.writeLock().unlock();
        }
    }
}
