package com.drarerix.came.beautymain.nativecontroller;

import com.meitu.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of the editing session in step order: the original first, then the result of every
 * step. Entry i belongs to the state after i steps.
 */
public final class NativeStackManager {
    private static final NativeStackManager INSTANCE = new NativeStackManager();

    private final List<NativeBitmap> images = new ArrayList<>();

    private NativeStackManager() {
    }

    public static NativeStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        images.clear();
    }

    synchronized void set(int position, NativeBitmap image) {
        while (images.size() > position) {
            images.remove(images.size() - 1);
        }
        images.add(image);
    }

    synchronized NativeBitmap get(int position) {
        return position >= 0 && position < images.size() ? images.get(position) : null;
    }
}
