package com.drarerix.came.widget;

import android.content.Context;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * The dialog the home screen holds while the user's agreement to the terms is pending.
 */
public class AgreementDialog extends BaseDialog {

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
    }
}
