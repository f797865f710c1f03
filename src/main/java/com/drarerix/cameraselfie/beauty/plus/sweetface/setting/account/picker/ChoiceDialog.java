/*
 * Builds a single-choice AlertDialog from parallel arrays of values and string resource ids. show
 * marks the row whose value equals current. A tap closes the dialog and passes the value and label
 * at that index to the listener.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.picker;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * A single-choice list with the current value marked; choosing closes it and reports the choice.
 */
final class ChoiceDialog {

    private ChoiceDialog() {
    }

    static void show(Activity activity, int[] values, int[] texts, int current, OnPickListener listener) {
        String[] labels = new String[texts.length];
        // Stays -1, so no row is marked, when current matches no value, for example 0 for not set.
        int checked = -1;
        for (int i = 0; i < texts.length; i++) {
            labels[i] = activity.getString(texts[i]);
            if (values[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPicked(values[which], labels[which]);
                })
                .show();
    }
}
