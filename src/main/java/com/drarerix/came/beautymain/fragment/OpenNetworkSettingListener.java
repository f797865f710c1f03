package com.drarerix.came.beautymain.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's network settings from the no-network dialog of the relight tool.
 */
class OpenNetworkSettingListener implements DialogInterface.OnClickListener {
    final RelightFragment fragment;

    OpenNetworkSettingListener(RelightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.activity != null) {
            fragment.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
