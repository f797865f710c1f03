/*
 * Holds an editable profile with a number for every choice and separate year, month and day. It is
 * built from a server User or from a SuggestedInfo, and in both cases strings go through parseId,
 * so bad input becomes 0 instead of throwing. clone gives a field-by-field copy. equals compares
 * every field but the region names, so a clone stops being equal once a compared field is changed.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean;

import android.text.TextUtils;

import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.User;

/**
 * The profile the user sees and edits: name, avatar (a URL or a local file), gender, birthday,
 * region (ids and names of country, province and city), race and skin tone. 0 means "not set" for
 * every number.
 */
public class AccountInfo implements Cloneable {

    /**
     * 0 not set, 1 male, 2 female, 9 not told.
     */
    public @interface GenderType {
    }

    /**
     * 0 not set, 1 white, 2 asian, 3 black, 9 not told.
     */
    public @interface RaceType {
    }

    /**
     * 0 not set, 1 fair, 2 light, 3 medium, 4 olive, 5 brown, 6 dark.
     */
    public @interface ToneType {
    }

    private String screenName;
    private String avatar;
    private int gender;
    private int year;
    private int month;
    private int day;
    /**
     * Region ids are numbers here, parsed from the User's strings; no constructor sets the names
     * beside them.
     */
    private int countryId;
    private int provinceId;
    private int cityId;
    private String countryName;
    private String provinceName;
    private String cityName;
    private int race;
    private int skinTone;

    public AccountInfo() {
    }

    public AccountInfo(User user) {
        screenName = user.getScreenName();
        avatar = user.getAvatar();
        gender = user.getGender();
        setBirthDate(user.getBirthDate());
        // An id that is empty or not a number becomes 0, the same as unset; "0", "" and "abc" all
        // give 0.
        countryId = parseId(user.getCountryId());
        provinceId = parseId(user.getProvinceId());
        cityId = parseId(user.getCityId());
        race = user.getRace();
        skinTone = user.getSkinTone();
    }

    /**
     * A suggestion carries no region, race or skin tone, so those stay 0.
     */
    public AccountInfo(SuggestedInfo info) {
        screenName = info.getScreenName();
        avatar = info.getAvatar();
        gender = info.getGender();
        setBirthDate(info.getBirthDate());
    }

    /**
     * Used for ids and date parts alike: null or empty gives 0 without parsing, and
     * NumberFormatException also gives 0, while "07" gives 7.
     */
    private static int parseId(String id) {
        try {
            return TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Leaves the date untouched when the string is empty or does not split into exactly three
     * parts. A part that is not a number becomes 0, so "1990-xx-05" gives year 1990, month 0 and
     * day 5.
     */
    private void setBirthDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String[] parts = date.split("-");
        if (parts.length == 3) {
            year = parseId(parts[0]);
            month = parseId(parts[1]);
            day = parseId(parts[2]);
        }
    }

    /**
     * The birthday as yyyy-MM-dd, or "" while it is not set.
     */
    public String getBirthDate() {
        // Only year is checked, so a month or day of 0 still prints: year 1990, month 3 and day 0
        // give "1990-03-00". Locale.US keeps the digits ASCII whatever the device locale is.
        return year == 0 ? "" : String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @GenderType
    public int getGender() {
        return gender;
    }

    public void setGender(@GenderType int gender) {
        this.gender = gender;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @RaceType
    public int getRace() {
        return race;
    }

    public void setRace(@RaceType int race) {
        this.race = race;
    }

    @ToneType
    public int getSkinTone() {
        return skinTone;
    }

    public void setSkinTone(@ToneType int skinTone) {
        this.skinTone = skinTone;
    }

    /**
     * super.clone copies the fields one by one; they are all ints or immutable strings, so the
     * copy shares nothing that can change.
     */
    @Override
    public AccountInfo clone() {
        try {
            return (AccountInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // AccountInfo implements Cloneable, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }

    /**
     * Same profile: every field equal. The region names follow from the ids and are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountInfo)) {
            return false;
        }
        AccountInfo other = (AccountInfo) o;
        // TextUtils.equals treats two nulls as equal, so two profiles with no name or no avatar
        // still match.
        return gender == other.gender && year == other.year && month == other.month && day == other.day
                && countryId == other.countryId && provinceId == other.provinceId && cityId == other.cityId
                && race == other.race && skinTone == other.skinTone
                && TextUtils.equals(screenName, other.screenName) && TextUtils.equals(avatar, other.avatar);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal profiles hash alike. The date adds year*372 +
        // month*31 + day: 1990-03-05 adds 740280 + 93 + 5 = 740378.
        int result = screenName != null ? screenName.hashCode() : 0;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + year * 372 + month * 31 + day;
        // The three region ids are added before multiplying, so their order does not change the
        // hash.
        result = 31 * result + countryId + provinceId + cityId;
        result = 31 * result + race * 7 + skinTone;
        return result;
    }
}
