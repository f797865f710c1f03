/*
 * A DialogFragment whose OK button shares a plain-text store link for this app's own package
 * through the system chooser. Cancel only closes the dialog.
 */
package com.drarerix.came.referral;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Asks the user to tell friends about the app: OK shares the app's store link.
 */
public class ReferralDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tips)
                .setPositiveButton(R.string.ok, (dialog, which) -> shareApp())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void shareApp() {
        // The click can arrive after the fragment has detached; then there is no activity to read
        // the package name from or to start from.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + getActivity().getPackageName());
        try {
            // The chooser gets a null title. If no app can receive it, the exception is caught and
            // nothing happens.
            startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device can share text.
        }
    }
}
