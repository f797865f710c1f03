/*
 * Holds the editable profile behind the account screen. The constructor loads the account through
 * AccountModel, setters write into accountInfo, and save() sends it to the server only when it
 * differs from savedAccountInfo, the baseline from the last load or save. Fields are
 * package-private because AccountUpdateCallback replaces them after a save and LoadLocationTask
 * reads and fills the location fields through TaskExecutor. Each save first passes the age gate in
 * checkMinority().
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import android.text.TextUtils;

import com.meitu.library.account.city.util.AccountSdkPlace;
import com.meitu.library.account.city.util.AccountSdkPlaceHelper;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountInfoPresenter implements AccountContract.AccountInfoPresenter {
    /* 最小年龄 */
    private static final int MIN_AGE = 13;

    private static final int AGE_CONSENT = 16;
    /**
     * Working copy edited by every setter; while clearInfo() has set it to null the setters do
     * nothing.
     */
    AccountInfo accountInfo;
    /**
     * Baseline that hasChanges() and save() compare accountInfo against through
     * AccountInfo.equals.
     */
    AccountInfo savedAccountInfo;
    private AccountInfo cachedAccountInfo;
    AccountContract.AccountInfoView view;

    public AccountInfoPresenter(AccountContract.AccountInfoView view) {
        this.view = view;
        this.accountInfo = new AccountInfo();
        // Until this callback delivers a non-null account, accountInfo is a blank AccountInfo and
        // savedAccountInfo stays null; a null result leaves that state as is.
        AccountModel.getInstance().loadAccount((code, accountInfo) -> {
            if (accountInfo != null) {
                Debug.h("AccountInfo", "loadAccountInfo:" + code);
                this.savedAccountInfo = accountInfo.clone();
                this.accountInfo = accountInfo.clone();
                this.cachedAccountInfo = accountInfo.clone();
                // The view receives the loaded object itself, while the presenter keeps only the
                // clone() results.
                this.view.showAccountInfo(accountInfo);
                // 无头像链接时加载location
                if (TextUtils.isEmpty(accountInfo.getAvatar())) {
                    loadLocation();
                }
            }
        }, false);
    }

    /**
     * 如果信息完整，则直接显示
     * 信息不完整，则加载Location
     */
    private void loadLocation() {
        TaskExecutor.execute(new LoadLocationTask(this, "LoadLocationAndDisplayTask"));
    }

    @Override
    public void save() {
        //最小年龄限制
        if (checkMinority()) {
            return;
        }
        // Unchanged data skips the request and calls the view's onSignOut at once; for changed
        // data AccountUpdateCallback hides the loading dialog on both success and error.
        if (accountInfo != null && !accountInfo.equals(savedAccountInfo)) {
            view.showLoadingDialog();
            AccountModel.getInstance()
                    .updateAccountInfo(BaseApplication.getApplication(),
                            accountInfo,
                            new AccountUpdateCallback(this));
        } else {
            view.onSignOut();
        }
    }

    /**
     * 验证年龄
     */
    @Override
    public boolean checkMinority() {
        // Blocks only when both hold: the date of turning MIN_AGE (13) is still in the future and
        // AccountModel reports the US region; elsewhere any birthday passes.
        if (isUnderMinAge(MIN_AGE, accountInfo.getYear(), accountInfo.getMonth(), accountInfo.getDay()) && AccountModel.getInstance().isUsRegion()) {
            view.showMinorityDialog();
            return true;
        }
        return false;
    }

    @Override
    public AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
        }
        return accountInfo;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        if (accountInfo != null) {
            accountInfo.setAvatar(avatarUrl);
        }
    }

    @Override
    public void setGender(int gender) {
        if (accountInfo != null) {
            accountInfo.setGender(gender);
        }
    }

    @Override
    public void setRace(@AccountInfo.RaceType int race) {
        if (accountInfo != null) {
            accountInfo.setRace(race);
        }
    }

    @Override
    public void refreshAccount() {
        if (accountInfo != null && cachedAccountInfo == null) {

        }
    }

    /**
     * Maps stored ids to SDK place objects: the first country with a matching id wins, a province
     * is searched only for a non-zero province id and a city only for a non-zero city id. Returns
     * null when the country list is null or no country matches; an unmatched province or city is
     * left null, so province id 0 gives a country-only place.
     */
    AccountSdkPlace buildPlace(AccountInfo accountInfo) {
        List<AccountSdkPlace.Country> countries = AccountSdkPlaceHelper.getCountries(BaseApplication.getApplication());
        if (countries != null) {
            for (AccountSdkPlace.Country country : countries) {
                if (country == null || country.id != accountInfo.getCountryId()) {
                    continue;
                }
                AccountSdkPlace.Province theProvince = null;
                if (country.provinceArrayList != null && accountInfo.getProvinceId() != 0) {
                    for (AccountSdkPlace.Province province : country.provinceArrayList) {
                        if (province == null || province.id != accountInfo.getProvinceId()) {
                            continue;
                        }
                        theProvince = province;
                        AccountSdkPlace.City theCity = null;
                        if (province.cityArrayList != null && accountInfo.getCityId() != 0) {
                            for (AccountSdkPlace.City city : province.cityArrayList) {
                                if (city == null || city.id != accountInfo.getCityId()) {
                                    continue;
                                }
                                theCity = city;
                                break;
                            }
                        }
                        return new AccountSdkPlace(country, theProvince, theCity);
                    }
                }
                return new AccountSdkPlace(country, theProvince, null);
            }
        }
        return null;
    }

    @Override
    public void setNickname(String nickname) {
        if (accountInfo != null) {
            accountInfo.setScreenName(nickname);
        }
    }

    @Override
    public void setBirthday(int year, int month, int day) {
        if (accountInfo != null) {
            accountInfo.setYear(year);
            accountInfo.setMonth(month);
            accountInfo.setDay(day);
        }
    }

    @Override
    public void setPlace(AccountSdkPlace place) {
        if (accountInfo == null || place == null) {
            return;
        }
        // Absent parts are stored as id 0 and an empty name, so a country-only place clears any
        // earlier province and city.
        accountInfo.setCountryId(place.country != null ? place.country.id : 0);
        accountInfo.setCountryName(place.country != null ? place.country.name : "");
        accountInfo.setProvinceId(place.province != null ? place.province.id : 0);
        accountInfo.setProvinceName(place.province != null ? place.province.name : "");
        accountInfo.setCityId(place.city != null ? place.city.id : 0);
        accountInfo.setCityName(place.city != null ? place.city.name : "");
    }

    @Override
    public void setSkinTone(int skinTone) {
        if (accountInfo != null) {
            accountInfo.setSkinTone(skinTone);
        }
    }

    private boolean isSameDate(AccountInfo accountInfo1, AccountInfo accountInfo2) {
        return accountInfo1 != null && accountInfo2 != null
                && accountInfo1.getDay() == accountInfo2.getDay()
                && accountInfo1.getMonth() == accountInfo2.getMonth()
                && accountInfo1.getYear() == accountInfo2.getYear();
    }

    /**
     * 比较日期
     */
    private boolean isUnderMinAge(int minAge, int year, int month, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Integer addition runs before concatenation: year 1990 with minAge 13 gives 2003, not the
        // text 199013; month and day are appended without zero padding, which the MM and dd fields
        // still parse.
        String targetData = year + minAge + "-" + month + "-" + days;
        Date date;
        try {
            date = sdf.parse(targetData);
        } catch (ParseException e) {
            Debug.c(e);
            date = null;
        }
        // True while the parsed midnight of the minAge birthday is still ahead of now; from that
        // midnight on the user counts as old enough.
        return new Date().before(date); //小于最小年龄
    }

    @Override
    public void clearInfo() {
        // hasChanges() returns false until getAccountInfo() creates a new blank profile, which the
        // setters then edit.
        accountInfo = null;
    }

    @Override
    public boolean hasChanges() {
        return accountInfo != null && !accountInfo.equals(savedAccountInfo);
    }
}
