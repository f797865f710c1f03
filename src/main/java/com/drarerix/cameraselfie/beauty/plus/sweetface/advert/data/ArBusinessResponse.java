package com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data;

/**
 * The server's answer to the AR business request: code 0 means success, and data is then set.
 */
public class ArBusinessResponse {
    private int code;
    private ArBusinessData data;

    public int getCode() {
        return code;
    }

    public ArBusinessData getData() {
        return data;
    }
}
