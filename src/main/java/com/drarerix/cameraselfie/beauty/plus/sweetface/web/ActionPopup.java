package com.drarerix.cameraselfie.beauty.plus.sweetface.web;

import android.app.Activity;

/**
 * Bottom menu of the apps a web page can be opened in; the same choices as the share menu.
 */
public class ActionPopup extends SharePopup {

    public ActionPopup(Activity activity, OnChannelSelectedListener listener) {
        super(activity, listener);
    }
}
