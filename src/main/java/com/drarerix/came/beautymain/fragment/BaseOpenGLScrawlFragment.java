package com.drarerix.came.beautymain.fragment;

import android.widget.RadioGroup;

/**
 * A GL tool page where the effect can also be painted on by hand.
 */
public abstract class BaseOpenGLScrawlFragment extends BaseOpenGLFragment {

    /**
     * Brings the page's mode buttons and edited state up to date with the controller.
     */
    protected void updateOperateState() {
    }

    /**
     * Offers the automatic mode or not.
     */
    protected void checkAutoMode(boolean autoAvailable) {
        RadioGroup modes = getView() == null ? null
                : (RadioGroup) getView().findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rg_auto_hand);
        if (modes != null) {
            modes.setEnabled(autoAvailable);
            modes.findViewById(com.drarerix.cameraselfie.beauty.plus.sweetface.R.id.rbtn_beauty_bar_auto).setEnabled(autoAvailable);
        }
    }

    /**
     * The page leaves its mode; the effect is reset.
     */
    protected void onLeaveMode() {
        setEffectChanged(false);
        onCancel();
    }

    protected void onSeekStart() {
    }

    protected void onSeekStop() {
    }

    /**
     * Keeps the slider's value with the effect once the user lets go.
     */
    protected void commitProgress() {
        onSeekStop();
        onSeekFinished();
    }
}
