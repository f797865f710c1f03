package com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean;

/**
 * One accelerometer reading and the device's tilt angle in degrees, [0, 360), that
 * OrientationSensor sends to its observers.
 */
public class OrientationBean {
    private float x;
    private float y;
    private float z;
    private float angle;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
