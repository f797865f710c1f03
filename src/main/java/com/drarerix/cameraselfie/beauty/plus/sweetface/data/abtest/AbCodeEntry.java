package com.drarerix.cameraselfie.beauty.plus.sweetface.data.abtest;

/**
 * An A/B code the server assigned to this device and how many fetches have reported it.
 */
public class AbCodeEntry {
    private final int code;
    private final int count;

    public AbCodeEntry(int code, int count) {
        this.code = code;
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }
}
