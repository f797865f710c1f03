package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean;

/**
 * The profile a social account suggests for a new user: name, avatar, gender and birthday.
 */
public class SuggestedInfo {
    private String screen_name;
    private String avatar;
    private int gender;
    private String birthday;

    public String getScreenName() {
        return screen_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthday;
    }
}
