/*
 * Builds the dialog's layout in code rather than from XML. A vertical column holds a title, a
 * padded message and a single OK button, all centred horizontally.
 */
package com.drarerix.came.mypage;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Tells the user about batch retouch and copying an effect to other photos, with one button that
 * closes it.
 */
public class BatchEffectDialog extends Dialog {

    public BatchEffectDialog(Activity activity) {
        super(activity);
        // Converts 24 dp to pixels. For example, at density 2.0 this gives 48 px on every side,
        // and the message gets half of that (24 px) above and below.
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText(R.string.batch_effect_title);
        title.setTextSize(18);
        content.addView(title);
        TextView message = new TextView(activity);
        message.setText(R.string.batch_effect_content);
        message.setPadding(0, padding / 2, 0, padding / 2);
        content.addView(message);
        Button ok = new Button(activity);
        ok.setText(R.string.ok);
        // The button only dismisses the dialog and reports no result to anyone.
        ok.setOnClickListener(v -> dismiss());
        content.addView(ok);
        setContentView(content);
    }
}
