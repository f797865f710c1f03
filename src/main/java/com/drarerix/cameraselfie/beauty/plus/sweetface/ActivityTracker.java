/*
 * Keeps a creation-ordered list of weak references to activities, fed by the lifecycle callbacks
 * once the tracker is registered with the application. An activity is appended when it is created
 * and its entry is removed when it is destroyed, so the last entry is the most recently created
 * activity still listed. Weak references let an activity be garbage collected even if no destroy
 * callback removes it, and such cleared entries then yield null. The shared instance is reached
 * through getInstance.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * activity生命周期管理。和Activity管理无关。
 * 在监听activity管理生命周期的时候，可以获取最新的栈顶activity
 */

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered oldest first; an entry may hold null once its activity has been collected.
     */
    private ArrayList<WeakReference<Activity>> activityRefs;
    private static volatile ActivityTracker instance;

    private ActivityTracker() {
        activityRefs = new ArrayList<>();
    }

    /**
     * Double-checked locking: the volatile field lets later callers see a fully built instance
     * without taking the lock.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public void finishAll() {
        for (int i = 0; i < activityRefs.size(); i++) {
            Activity activity = activityRefs.get(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the destroy callbacks that follow find nothing left to
        // remove.
        activityRefs.clear();
    }

    public Activity getTopActivity() {
        if (activityRefs.isEmpty()) {
            return null;
        }
        // Returns null for an empty list or when the newest entry's activity has been collected;
        // it does not fall back to an older entry.
        WeakReference<Activity> ref = activityRefs.get(activityRefs.size() - 1);
        return ref.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRefs.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Matches by identity and removes only the first match, then stops, because removing while
        // looping on would shift the later indices.
        for (int i = 0; i < activityRefs.size(); i++) {
            Activity item = activityRefs.get(i).get();
            if (item == activity ) {
                activityRefs.remove(i);
                break;
            }
        }
    }
}
