/*
 * Keeps a de-duplicated list of values saved as one string in shared preferences, and subclasses
 * choose the string format through serialize and deserialize. load reads the stored list once per
 * instance. add then queues a RecordIdTask on a background executor, which appends the value under
 * the write lock and saves the whole list. getItems returns a copy under the read lock, and clear
 * empties both memory and storage. The list and lock are package-visible because RecordIdTask uses
 * them directly.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.meitu.hwbusinesskit.core.listener.OnAdListener;
import android.content.Context;
import android.text.TextUtils;

import com.meitu.library.util.Debug.Debug;
import com.meitu.library.camera.util.thread.ThreadExecutor;
import com.drarerix.came.util.common.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdEventTracker<T> {

    private OnAdListener adListener;

    protected String prefName;
    protected String prefKey;

    /**
     * Package-visible so RecordIdTask can check and append; every access should hold lock.
     */
    List<T> items = new ArrayList<>();

    /**
     * Set only after loadFromPrefs returns, so add drops values until then.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public AdEventTracker(String prefName, String prefKey) {
        this.prefName = prefName;
        this.prefKey = prefKey;
    }

    private void loadFromPrefs(Context context) {
        String content = SharedPrefUtil.getString(context, prefName, prefKey);
        if (!TextUtils.isEmpty(content)) {
            try {
                // Parsing and appending happen under the write lock so a concurrent getItems never
                // sees a half-filled list. A failed parse is logged and leaves items unchanged.
                lock.writeLock().lock();
                List<T> itemLst = deserialize(content);
                if (itemLst != null && !itemLst.isEmpty()) {
                    items.addAll(itemLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Debug.a("ADFilter", e);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * Reads items without taking the lock itself, so callers hold the write lock, as RecordIdTask
     * does. An empty serialized string is not written, so the previous stored value stays.
     */
    final void persist(Context context) {
        try {
            String content = serialize(items);
            if (!TextUtils.isEmpty(content)) {
                Debug.b("ADFilter", "更新后ID=" + content);
                SharedPrefUtil.putString(context, prefName, prefKey, content);
            }
        } catch (Exception e) {
            Debug.a("ADFilter", e);
            Debug.c(e);
        }
    }

    abstract String serialize(List<T> items);

    abstract List<T> deserialize(String content);

    public void load(Context context) {
        // Load is attempted once per instance: even when storage is empty or parsing fails, loaded
        // still becomes true.
        if (!loaded.get()) {
            loadFromPrefs(context);
            loaded.set(true);
        }
    }

    // Items are only recorded after the stored list has been loaded.
    public void add(Context context, T adValue) {
        if(!loaded.get()){
            return;
        }
        RecordIdTask task = new RecordIdTask(this, "put ad Value", adValue, context);
        ThreadExecutor.submit(task);
    }

    public void setAdListener(OnAdListener adListener) {
        this.adListener = adListener;
    }

    public List<T> getItems() {
        lock.readLock().lock();
        try {
            // Returns a copy so callers can iterate without holding the lock.
            return new ArrayList<>(items);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void clear(Context context){
        lock.writeLock().lock();
        try {
            items.clear();
            // The empty string marks the stored list as empty, and loadFromPrefs skips empty
            // content.
            SharedPrefUtil.putString(context, prefName, prefKey, "");
        } finally {
            lock.writeLock().unlock();
        }
    }
}
