package com.drarerix.came.beautymain.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The first-time tip of the soft focus hand mode, shown once over the tool.
 */
public class DefocusTipsFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.tips)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
