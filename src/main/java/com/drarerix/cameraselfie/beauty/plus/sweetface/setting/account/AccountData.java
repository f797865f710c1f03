package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

/**
 * The account server's record of the signed-in user: the user, and whether the user finished
 * registering a profile.
 */
public class AccountData {
    private boolean registered;
    private User user;

    public boolean isRegistered() {
        return registered;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
