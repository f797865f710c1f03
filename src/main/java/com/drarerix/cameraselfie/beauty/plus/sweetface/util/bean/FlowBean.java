package com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean;

/**
 * One A/B test flow as cached by FireBaseAbTestCache: the group the device was put in, and whether
 * the device has been exposed to it (1) or not (0).
 */
public class FlowBean {
    private int group_code;
    private int exposed;

    public int getGroupCode() {
        return group_code;
    }

    public void setExposed(int exposed) {
        this.exposed = exposed;
    }
}
