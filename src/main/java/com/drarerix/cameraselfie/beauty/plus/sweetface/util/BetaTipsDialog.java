/*
 * Shows a full-screen tips dialog that closes from its cancel view, and stores a "tip shown" flag
 * in preferences each time it is shown.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import app.common.prefs.BetaTipsPrefs;

public class BetaTipsDialog extends Dialog {
    public BetaTipsDialog(@NonNull Context context) {
        super(context, R.style.fullScreenAppCompatTranset);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_beta_tips);
        findViewById(R.id.ptv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Written after super.show(), so the flag is set on every show, even if the dialog is
        // cancelled straight away.
        BetaTipsPrefs.setBetaTipShown(getContext(), true);
    }
}
