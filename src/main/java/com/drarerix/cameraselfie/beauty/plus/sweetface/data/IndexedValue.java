package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * A value together with its position in a list.
 */
public class IndexedValue<T> {
    public final T value;
    public final int index;

    public IndexedValue(T value, int index) {
        this.value = value;
        this.index = index;
    }
}
