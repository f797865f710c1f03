package com.drarerix.came.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * A wait prompt: a spinner the user cannot tap away.
 */
public class PromptDialog extends BaseDialog {

    public PromptDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
