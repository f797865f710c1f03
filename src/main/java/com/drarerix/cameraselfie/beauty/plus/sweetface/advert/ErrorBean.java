/*
 * A serializable error reply holding a numeric code and a message.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import java.io.Serializable;

public class ErrorBean implements Serializable {

    /**
     * A code value callers can compare with getErrorCode; nothing here sets it.
     */
    public static final int ERROR_CODE_EMPTY = 10001;

    private int error_code;

    private String error;

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return error_code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(int error_code) {
        this.error_code = error_code;
    }
}
