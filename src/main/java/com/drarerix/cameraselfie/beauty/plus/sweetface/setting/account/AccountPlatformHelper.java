package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.meitu.libmtsns.framwork.PlatformActionListener;

/**
 * Signs in through an outside platform (Facebook, Google) for the account screens and web pages.
 */
class AccountPlatformHelper {

    /**
     * Hears the result of a Facebook login.
     */
    abstract static class FacebookListener extends PlatformActionListener {
    }
}
