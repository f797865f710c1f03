/*
 * Watches the code field of the A/B test screen and, after every edit, enables that screen's
 * useAbButton only while the text holds more than whitespace.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the "use code" button only while a code is typed.
 */
class AbCodeInputWatcher implements TextWatcher {
    final ABTestActivitySetting activity;

    AbCodeInputWatcher(ABTestActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a field of spaces count as empty: "  " disables the button, while " 12"
        // enables it.
        activity.useAbButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
