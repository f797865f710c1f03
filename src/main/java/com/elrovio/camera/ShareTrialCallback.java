package com.elrovio.camera;

import com.drarerix.came.widget.ActionChain;

/**
 * Goes on to share when the user chose to use the paid filter this time, as SaveTrialCallback goes
 * on to save.
 */
class ShareTrialCallback extends SaveTrialCallback {

    ShareTrialCallback(ArVideoConfirmActivity activity, ActionChain chain) {
        super(activity, chain);
    }
}
