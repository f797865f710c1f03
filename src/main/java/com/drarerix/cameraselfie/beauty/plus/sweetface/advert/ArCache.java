package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps one object of type T as JSON in a storage entry that the subclass chooses. The subclass
 * names T in its extends clause (e.g. ArCache&lt;ArBusinessData&gt;), which is where the type is read.
 */
public abstract class ArCache<T> {
    private final Context context;
    private final Type type;

    public ArCache(Context context) {
        this.context = context;
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    abstract String readCache(Context context);

    abstract void writeCache(Context context, String text);

    /**
     * The stored object, or null when nothing (or nothing readable) is stored.
     */
    public T getData() {
        String text = readCache(context);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new Gson().fromJson(text, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void saveData(T data) {
        writeCache(context, data == null ? null : new Gson().toJson(data, type));
    }
}
