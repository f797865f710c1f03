/*
 * Glide Key whose instances never compare equal, so a lookup with one cannot match an entry stored
 * under another; hashCode is Object's identity hash and updateDiskCacheKey writes nothing into the
 * digest.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * equals 恒为 false，缓存键永不相同
 */
 class UnkeyedCacheKey implements Key {

    final AccountInfoActivity activity;

     UnkeyedCacheKey(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {

    }
}
