/*
 * Fills the location fields of the presenter's working profile on a TaskExecutor task and posts
 * showAccountInfo to the main thread through MainHandler. With a stored country id it resolves the
 * ids to names via buildPlace. Without one it reads the device location, maps its English country
 * name to an SDK country and picks the country name by the SDK language. Nothing is posted when
 * the stored ids match no country or no location is available.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account;

import com.meitu.countrylocation.LocationBean;
import com.meitu.library.account.city.util.AccountSdkPlace;
import com.meitu.library.account.city.util.AccountSdkPlaceHelper;
import com.meitu.library.account.util.AccountLanauageUtil;
import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.task.NamedTask;

 class LoadLocationTask extends NamedTask {

    final AccountInfoPresenter presenter;

     LoadLocationTask(AccountInfoPresenter presenter, String method) {
        super(method);
        this.presenter = presenter;
     }

    @Override
    public void execute() {
        // 1、如果有ID，则构造数据显示
        if (presenter.accountInfo.getCountryId() != 0) {
            AccountSdkPlace accountSdkPlace = presenter.buildPlace(presenter.accountInfo);
            if (accountSdkPlace != null) {
                // setPlace rewrites names for the matched ids, and a province or city id with no
                // match in the SDK list is reset to 0 with an empty name.
                presenter.setPlace(accountSdkPlace);
                MainHandler.post(() -> presenter.view.showAccountInfo(presenter.accountInfo));
            }
        } else {
            // 2、如果无ID，则请求Location
            if (DeviceInfo.isLocationAvailable(BaseApplication.getApplication())) {
                LocationBean locationBean = DeviceInfo.getLocation(BaseApplication.getApplication());
                if (locationBean != null) {
                    String country = locationBean.getCountry_en();
                    if ("".equalsIgnoreCase(locationBean.getCountry_code())) {
                        country = "United States";    //如果没有国家代码，则默认为美国
                    }
                    // If no SDK country matches, the profile is left unchanged but the view is
                    // still refreshed below.
                    AccountSdkPlace accountSdkPlace = AccountSdkPlaceHelper.findPlace(BaseApplication.getApplication(), country, 1);
                    if (accountSdkPlace != null) {
                        //请求到之后保存国家ID，国家名按语言适配
                        presenter.accountInfo.setCountryId(accountSdkPlace.country.id);
                        String language = AccountLanauageUtil.a();
                        // Three naming sources: the location's English name for an empty language,
                        // the location's own country name when the language equals
                        // AccountLanauageUtil.b, otherwise the SDK name found through the country
                        // id just stored.
                        if ("".equalsIgnoreCase(language)) {
                            //为空，则使用国家英文名
                            presenter.accountInfo.setCountryName(locationBean.getCountry_en());
                        } else if (AccountLanauageUtil.b.equalsIgnoreCase(language)) {
                            presenter.accountInfo.setCountryName(locationBean.getCountry());
                        } else {
                            AccountSdkPlace place = presenter.buildPlace(presenter.accountInfo);
                            if (place != null && place.country != null) {
                                presenter.accountInfo.setCountryName(place.country.name);
                            }
                        }
                    }
                    MainHandler.post(() -> presenter.view.showAccountInfo(presenter.accountInfo));
                }
            }
        }
    }
}
