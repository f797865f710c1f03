package com.drarerix.cameraselfie.beauty.plus.sweetface.util.bean;

/**
 * An A/B test group: the test's code, the group's code within it, and the key of the cached flow
 * that holds the device's group.
 */
public enum FireBaseABTestEnum {
    ;

    private final int code;
    private final int groupCode;
    private final String flowKey;

    FireBaseABTestEnum(int code, int groupCode, String flowKey) {
        this.code = code;
        this.groupCode = groupCode;
        this.flowKey = flowKey;
    }

    public int getCode() {
        return code;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public String getFlowKey() {
        return flowKey;
    }
}
