/*
 * Shows ChoiceDialog with four race rows using AccountInfo's race codes; a current value of 0
 * marks no row.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker;

import android.app.Activity;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Lets the user choose a race: white (1), asian (2), black (3) or not told (9).
 */
public final class RacePicker {
    /**
     * Parallel to TEXTS by index; a value added here needs its label at the same index.
     */
    private static final int[] VALUES = {1, 2, 3, 9};
    private static final int[] TEXTS = {R.string.white_race, R.string.asian_race, R.string.black_race,
            R.string.do_not_reveal};

    private RacePicker() {
    }

    public static void show(Activity activity, int current, OnPickListener listener) {
        ChoiceDialog.show(activity, VALUES, TEXTS, current, listener);
    }
}
