package com.drarerix.came.push;

/**
 * The popup that leads to a partner app after sharing; OnActionListener hears whether the user
 * went on or not.
 */
public final class PushGuideDialog {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    private PushGuideDialog() {
    }
}
