package com.elrovio.camera;

import com.drarerix.came.widget.ActionChain;

/**
 * Goes on to save when the user chose to use the paid filter this time; any other choice ends
 * the save.
 */
class SaveTrialCallback implements FilterTrialDialog.Callback {

    final ArVideoConfirmActivity activity;
    final ActionChain chain;

    SaveTrialCallback(ArVideoConfirmActivity activity, ActionChain chain) {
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
