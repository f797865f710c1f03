/*
 * Counts started activities through lifecycle callbacks. The first start while the count is zero
 * or below stamps a start time in clearUsageTime, and the stop that brings the count back to zero
 * calls uploadUsageDuration, which measures the time since that stamp. Stops caused by a
 * configuration change go to a separate counter, so a rotation never looks like leaving the app.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.TaskExecutor;

/**
 * 跟踪应用前后台切换并计算使用时长
 */

public class AppUsageTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Started and not yet stopped activities, leaving out those stopped for a configuration
     * change.
     */
    private int mForegroundCount = 0;
    /**
     * Zero or negative: each stop for a configuration change lowers it by one, and the next start
     * raises it instead of the foreground count.
     */
    private int mConfigCount = 0;

    /**
     * Wall-clock milliseconds of the last move to the foreground, and zero until the first start.
     */
    private long mStartTime = 0;

    //计算应用使用时长,当应用切换到背景时调用
    public void uploadUsageDuration() {
        if (BaseApplication.getApplication() != null) {
            long mEndTime = System.currentTimeMillis();
            // Example: foreground at 10,000 ms and background at 70,000 ms gives 60,000 ms.
            long calculateTime = mEndTime - mStartTime;
            Bundle b = new Bundle();
            b.putString("使用时长", String.valueOf(calculateTime));
        }
        TaskExecutor.execute(new BluetoothAdapterProbeTask(this, "logBluetoothTask"));
    }

    public void clearUsageTime() {
        if (BaseApplication.getApplication() != null) {
            mStartTime = System.currentTimeMillis();
        }
        TaskExecutor.execute(new BluetoothAdapterCheckTask(this, "logBluetoothTask"));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before incrementing, so only the first start after the app was fully stopped
        // resets the timer.
        if (mForegroundCount <= 0) {
            clearUsageTime();
        }
        // After a rotation the stop left mConfigCount at -1 and mForegroundCount at 1, so this
        // restart brings mConfigCount back to 0 and the foreground count stays at 1.
        if (mConfigCount < 0) {
            ++mConfigCount;
        } else {
            ++mForegroundCount;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            --mConfigCount;
        } else {
            --mForegroundCount;
            if (mForegroundCount <= 0) {
                uploadUsageDuration();
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
