/*
 * Opens the help-feedback web page when the user shakes the phone. A single process-wide instance
 * registers itself for accelerometer events. onSensorChanged spaces out the events it handles and
 * treats a strong X-axis reading opposite in sign to the last shake as a new shake. On a shake it
 * starts WebActivity from the top activity if feedback is allowed. release unregisters the
 * listener and clears the instance, so a later getInstance builds a fresh one.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.DialogUtil;
import com.drarerix.came.util.ResUtil;
import com.drarerix.came.widget.LayoutUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityTracker;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebActivity;

import app.common.prefs.BetaTipsPrefs;

public class ShakeDetector implements SensorEventListener {
    /**
     * Declared volatile so that the double-checked creation in getInstance shows other threads a
     * fully built object.
     */
    private static volatile ShakeDetector instance;
    //传感器管理类
    private SensorManager sensorManager;
    //传感器
    private Sensor sensor;
    //X轴上一次摇动记录
    private float lastShakeX;
    //上一次处理传感器事件的时间
    private long lastTimestamp;

    //间隔的时间，毫秒
    private final int INTERVAL_MS = 5000;
    //最小的事件间隔
    private final int MIN_EVENT_GAP_MS = 50;
    //阀值，摇动的判断标准
    private static final float SHAKE_THRESHOLD = 15f;

    private ShakeDetector(Context context) {
        if (context != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    /**
     * The context is used only when the instance is first created, and later calls ignore it. A
     * null context leaves sensorManager null, and register then does nothing.
     */
    public static ShakeDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (ShakeDetector.class){
                if (instance == null) {
                    instance = new ShakeDetector(context);
                }
            }
        }
        return instance;
    }

    private void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void register() {
        if (sensorManager != null) {
            // Without an accelerometer, sensor stays null and no listener is registered.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!DialogUtil.isFeedbackEnabled()) {
            return;
        }
        // The gap check compares event.timestamp with that of the last event that passed it;
        // lastTimestamp is updated for every such event, shake or not.
        long currentTimestamp = event.timestamp;
        if (currentTimestamp - lastTimestamp < MIN_EVENT_GAP_MS) {
            return;
        }
        float dis = event.values[0];
        lastTimestamp = currentTimestamp;
        // X轴加速度超过阀值且方向与上一次摇动相反时视为一次摇动
        if (Math.abs(dis) > SHAKE_THRESHOLD && lastShakeX * dis <= 0) {
            if (DialogUtil.isFeedbackEnabled() &&
                    !LayoutUtil.isLimitedMode(BaseApplication.getApplication()) &&
                    BetaTipsPrefs.isShakeFeedbackEnabled(BaseApplication.getApplication())) {
                Intent intent = new Intent(ActivityTracker.getInstance().getTopActivity(), WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("PARAMETER_FROM_SHAKE", true);
                intent.putExtra("", "help_feedback");
                intent.putExtra("url", ResUtil.getString(R.string.help_feedback_web_url));
                ActivityTracker.getInstance().getTopActivity().startActivity(intent);
            }
            // Updated for every detected shake, even when the page was not opened, so the
            // opposite-sign rule keeps working.
            lastShakeX = dis;
        }
    }

    /**
     * After release this object receives no more events; callers must get a new instance and call
     * register again.
     */
    public void release() {
        unregister();
        sensorManager = null;
        sensor = null;
        instance = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
