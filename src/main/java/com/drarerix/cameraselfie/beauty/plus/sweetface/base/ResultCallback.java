/*
 * Callback that receives a successful result of type T; it has no error method.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base;

public interface ResultCallback<T> {
    public void onSuccess(T body);

}
