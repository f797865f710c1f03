/*
 * Forwards the nickname field's text to the presenter of the profile editing screen after every
 * edit; the other two TextWatcher hooks do nothing.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes every change of the nickname field to the profile being edited.
 */
class NickNameWatcher implements TextWatcher {
    final AccountInfoActivity activity;

    NickNameWatcher(AccountInfoActivity activity) {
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
        // The text goes in untrimmed, so spaces the user types are kept.
        activity.presenter.setNickname(s.toString());
    }
}
