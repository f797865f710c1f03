package com.drarerix.came.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialog classes.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
