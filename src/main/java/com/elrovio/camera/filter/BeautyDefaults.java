/*
 * Picks and caches the default beauty configuration. initConfigKey builds a key from the device
 * country and the face's gender and age bracket, then stores it and a gender-level fallback key in
 * BeautyConfigPrefs. getConfig later reads the key, loads the JSON saved under it or under the
 * fallback, and parses it once into a static cache. clearConfig empties that cache so the next
 * getConfig parses again.
 */
package com.elrovio.camera.filter;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.meitu.face.bean.MTFaceFeature;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.meitu.webview.utils.GsonHelper;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.face.FaceFeatureUtils;

import app.data.prefs.BeautyConfigPrefs;

/**
 * 美颜默认配置
 */
public class BeautyDefaults {

    /**
     * Parsed cache, not tied to a key. It survives key changes until clearConfig.
     */
    public static BeautyDefaultConfigVaule config;
    public static String configKey;


    /**
     * 根据人脸的年龄和性别生成默认美颜配置的key
     */
    public static void initConfigKey(MTFaceFeature mtFaceFeature) {
        // No face gives no decision, and configKey keeps its current value.
        if (mtFaceFeature == null) {
            return;

        }
        // A non-empty key in memory ends the method, so the key is worked out at most once per
        // process unless it is cleared.
        if (!TextUtils.isEmpty(configKey)) {
            return;
        }

        String mCountry = DeviceInfo.getLocation(BaseApplication.getApplication()).getCountry_code();
        String country = BeautyConfigPrefs.getCountryWhitelist(BaseApplication.getApplication());

        // With no country whitelist saved, nothing is decided.
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // A key persisted in an earlier run is loaded first and reused if the country matches.
        configKey = BeautyConfigPrefs.getConfigKey(BaseApplication.getApplication());
        // The match is a case-insensitive substring test: whitelist "us,jp" and country code "JP"
        // match.
        if (country.toLowerCase().contains(mCountry.toLowerCase())) {

            if (!TextUtils.isEmpty(configKey)) {
                Debug.b("kdw log", "mBeautyDefaultConfigKey:" + configKey);
                return;
            }

            // Example: a female face aged 30 in "jp" gives key "default_config_jp_f_25" and
            // fallback key "default_config_jp_f". The variable country is reused to hold that
            // fallback key.
            int age = FaceFeatureUtils.getAge(mtFaceFeature);
            int ageBracket = getAgeBracket(age);

            if (FaceFeatureUtils.getGender(mtFaceFeature) == 0) {
                //女性
                configKey = "default_config_" + mCountry.toLowerCase() + "_f" + "_" + ageBracket;
                country = "default_config_" + mCountry.toLowerCase() + "_f";
                Debug.b("kdw log", "age:" + age + "" + ",女," + ageBracket + "," + configKey);
            } else {
                //男性
                configKey = "default_config_" + mCountry.toLowerCase() + "_m" + "_" + ageBracket;
                country = "default_config_" + mCountry.toLowerCase() + "_m";
                Debug.b("kdw log", "age:" + age + "" + ",男," + configKey);
            }
            BeautyConfigPrefs.saveConfigKey(BaseApplication.getApplication(), configKey);
            BeautyConfigPrefs.saveDefaultConfigKey(BaseApplication.getApplication(), country);
            return;
        }

        // For a country not on the whitelist, the key is cleared in memory and in prefs unless the
        // config is locked. getConfig then returns null.
        if (BeautyConfigPrefs.isConfigLocked(BaseApplication.getApplication())) {
            return;
        }
        configKey = "";
        BeautyConfigPrefs.saveConfigKey(BaseApplication.getApplication(), configKey);
        Debug.b("kdw log", "mBeautyDefaultConfigKey:" + configKey);


    }

    /**
     * Returns the lower bound of the face's age range: 16 gives 0, 24 gives 17, 40 gives 35, and
     * anything from 45 up gives 45.
     */
    public static int getAgeBracket(int age) {

        int ageBracket;
        if (age >= 17 && age <= 24) {
//            17-24
            ageBracket = 17;
        } else if (age >= 25 && age <= 34) {
//            25-34
            ageBracket = 25;
        } else if (age >= 35 && age <= 44) {
//            35-44
            ageBracket = 35;
        } else if (age >= 45) {
//            45
            ageBracket = 45;
        } else {
            ageBracket = 0;
        }
        return ageBracket;
    }


    public static BeautyDefaultConfigVaule getConfig(Context context) {
        // The key is reread from prefs on each call, and an empty key always yields null.
        configKey = BeautyConfigPrefs.getConfigKey(BaseApplication.getApplication());
        if (TextUtils.isEmpty(configKey)) {
            return null;
        }
        //如果缓存为空，就读取
        if (config == null) {

            String data = BeautyConfigPrefs.getConfigData(context, configKey);
            if (TextUtils.isEmpty(data)) {
                // Falls back to the gender-level data saved by initConfigKey, and returns null
                // when that is empty too.
                String dataDefault = BeautyConfigPrefs.getConfigData(context, BeautyConfigPrefs.getDefaultConfigKey(context));
                if (TextUtils.isEmpty(dataDefault)) {
                    return null;
                }

                data = dataDefault;

            }
            config = GsonHelper.getGson()
                    .fromJson(data,
                            BeautyDefaultConfigVaule.class);
            Debug.b("kdw log", "beautyConfigData:" + configKey + "，" + data);

        }
        return config;
    }


    /**
     * Forces the next getConfig to read and parse the data again.
     */
    public static void clearConfig() {
        config= null;
    }
}
