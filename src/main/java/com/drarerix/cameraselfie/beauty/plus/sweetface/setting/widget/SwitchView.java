/*
 * Wraps SwitchCompat so that its checked-change callback reaches the StateChangedListener only
 * while settingState is false. setOpened raises that flag around setChecked.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * On/off switch of a settings row. setOpened shows a stored state without telling the listener;
 * only the user's toggles reach it.
 */
public class SwitchView extends SwitchCompat {
    private StateChangedListener listener;
    private boolean settingState;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            // setChecked runs this callback on the same thread before it returns, so the flag
            // raised in setOpened is still set here.
            if (!settingState && listener != null) {
                listener.onStateChanged(this, checked);
            }
        });
    }

    public void setOpened(boolean opened) {
        settingState = true;
        setChecked(opened);
        // Cleared right after, so later toggles by the user are reported again.
        settingState = false;
    }

    public void setOnStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    public interface StateChangedListener {
        void onStateChanged(SwitchView view, boolean opened);
    }
}
