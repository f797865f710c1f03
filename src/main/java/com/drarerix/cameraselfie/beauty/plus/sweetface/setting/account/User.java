/*
 * Holds a user record whose field names follow the server's keys, such as screen_name and
 * country_id, while getters and setters use Java-style names. AccountInfo's constructor copies
 * from it, turning the region id strings into numbers and the birthday string into year, month and
 * day.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import java.util.List;
import java.util.Map;

/**
 * A user as the account server describes it. Region ids are strings; "0" or empty means unset.
 * external_platforms lists the social accounts the user signed in with, action_key the actions the
 * user has done ("1" done).
 */
public class User {
    private String id;
    private String screen_name;
    private String avatar;
    private int gender;
    /**
     * AccountInfo splits this on '-' and needs exactly three parts; any other shape leaves the
     * birthday unset there.
     */
    private String birthday;
    /**
     * Region ids stay strings here; AccountInfo parses them, and an empty or non-numeric id
     * becomes 0.
     */
    private String country_id;
    private String province_id;
    private String city_id;
    private int race;
    private int skin_tone;
    /**
     * These three fields are public and have no accessors.
     */
    public int phone_cc;
    public List<Object> external_platforms;
    public Map<String, String> action_key;

    public String getId() {
        return id;
    }

    public String getScreenName() {
        return screen_name;
    }

    public void setScreenName(String screenName) {
        this.screen_name = screenName;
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

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Backed by the birthday field; only the accessor names say BirthDate.
     */
    public String getBirthDate() {
        return birthday;
    }

    public void setBirthDate(String birthDate) {
        this.birthday = birthDate;
    }

    public String getCountryId() {
        return country_id;
    }

    public void setCountryId(String countryId) {
        this.country_id = countryId;
    }

    public String getProvinceId() {
        return province_id;
    }

    public void setProvinceId(String provinceId) {
        this.province_id = provinceId;
    }

    public String getCityId() {
        return city_id;
    }

    public void setCityId(String cityId) {
        this.city_id = cityId;
    }

    public int getRace() {
        return race;
    }

    public void setRace(int race) {
        this.race = race;
    }

    public int getSkinTone() {
        return skin_tone;
    }

    public void setSkinTone(int skinTone) {
        this.skin_tone = skinTone;
    }
}
