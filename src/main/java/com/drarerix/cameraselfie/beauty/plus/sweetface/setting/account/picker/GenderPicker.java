/*
 * Shows ChoiceDialog with three gender rows whose values follow AccountInfo's gender codes.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Lets the user choose a gender: male (1), female (2) or not told (9).
 */
public final class GenderPicker {
    /**
     * Parallel to TEXTS by index: entry i of one labels entry i of the other, so both must keep
     * the same length and order.
     */
    private static final int[] VALUES = {1, 2, 9};
    private static final int[] TEXTS = {R.string.male, R.string.female, R.string.keep_secret};

    private GenderPicker() {
    }

    public static void show(Activity activity, int current, OnPickListener listener) {
        ChoiceDialog.show(activity, VALUES, TEXTS, current, listener);
    }
}
