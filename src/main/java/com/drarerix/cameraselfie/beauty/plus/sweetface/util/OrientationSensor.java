/*
 * Shares one accelerometer listener through a lazily built singleton that observers subscribe to.
 * register looks up the sensor service on first use and listens at UI rate; each reading not too
 * close to flat becomes a tilt angle in degrees in [0, 360) and is sent to observers as an
 * OrientationBean. unregister stops updates, while release only drops the sensor references.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean.OrientationBean;

import java.util.Observable;

public class OrientationSensor extends Observable implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private static float RAD_TO_DEG = 57.29578f;
    private static volatile OrientationSensor instance;

    public static OrientationSensor getInstance() {
        if (instance == null) {
            synchronized (OrientationSensor.class) {
                if (instance == null) {
                    instance = new OrientationSensor();
                }
            }
        }
        return instance;
    }

    public void initSensor(Context context) {
        if (context == null)
            return;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public void unregister() {
        if (sensorManager == null)
            return;

        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float[] values =  sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // Skips readings whose horizontal part is under half the vertical one, i.e. the phone lies
        // nearly flat: x=1, y=1, z=9.7 gives 8 < 94.09, so nothing is sent.
        if ((x * x + y * y) * 4.0f >= z * z) {
            // atan2(x, y) gives 0 for x=0, y=9.8 (upright), 90 for x=9.8, y=0, and -90 for x=-9.8,
            // y=0, which the loop below turns into 270.
            float angle = (float) Math.atan2((double) x, (double) y) * RAD_TO_DEG;
            while (angle < 0.0f) {
                angle += 360.0f;
            }
            while (true) {
                if (angle < 360.0f) {
                    break;
                } else {
                    angle -= 360;
                }
            }
            OrientationBean orientationBean = new OrientationBean();
            orientationBean.setX(x);
            orientationBean.setY(y);
            orientationBean.setZ(z);
            orientationBean.setAngle(angle);
            // Observable ignores notifyObservers unless setChanged was called first.
            setChanged();
            notifyObservers(orientationBean);
        }
    }

    public void release() {
        // Does not unregister the listener; a later register rebuilds the manager from its
        // context.
        if (sensorManager != null) {
            sensorManager = null;
        }
        if (accelerometer != null) {
            accelerometer = null;
        }
    }

    public void register(Context context) {
        if (sensorManager == null) {
            initSensor(context);
        }

        if (sensorManager == null)
            return;

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
