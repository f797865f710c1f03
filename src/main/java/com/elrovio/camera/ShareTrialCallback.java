package com.elrovio.camera;

import com.drarerix.came.widget.ActionChain;

/**
 * Goes on to share when the user chose to use the paid filter this time; any other choice ends
 * the share.
 */
class ShareTrialCallback implements FilterTrialDialog.Callback {

    final ArVideoConfirmActivity activity;
    final ActionChain chain;

    ShareTrialCallback(ArVideoConfirmActivity activity, ActionChain chain) {
        this.activity = activity;
        this.chain = chain;
    }

    @Override
    public void onTry() {
        chain.proceed();
    }

    @Override
    public void onPurchase() {
    }

    @Override
    public void onCancel() {
    }
}
