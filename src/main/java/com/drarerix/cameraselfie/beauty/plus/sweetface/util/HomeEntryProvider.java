/*
 * Builds the home screen's entry list: three HomeEntry items, each with a title resource, a type
 * code and a URL chosen from the device's region checks or location country code. getHomeItems
 * calls the three creators in a fixed order, and typeToKey maps the same type codes to string
 * keys.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.app.Application;

import com.meitu.library.application.BaseApplication;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.HomeEntry;

import java.util.ArrayList;
import java.util.List;

public class HomeEntryProvider {

    /**
     * Types 1 to 4 map to fixed keys; any other type, including 0, gives null, so callers must
     * handle null.
     */
    private static String typeToKey(HomeEntry homeEntry) {
        int type = homeEntry.getType();

        switch (type) {
            case 1:
                return "newuser_guide";
            case 2:
                return "Questionnaire_investigation";
            case 3:
                return "beauty_course";
            case 4:
                return "tarte_makeup";
            default:
                return null;
        }
    }

    public static List<HomeEntry> getHomeItems() {
        // List order is trend (type 3), tutorial (type 1), questionnaire (type 2), independent of
        // the type values.
        List<HomeEntry> data = new ArrayList<>();
        data.add(createTrendItem());
        data.add(createTutorialItem());
        data.add(createQuestionnaireItem());

        return data;
    }

    public static HomeEntry createQuestionnaireItem() {
        HomeEntry questionnaire = new HomeEntry();

        questionnaire.setTitleRes(R.string.home_questionnaire);
        Application application = BaseApplication.getApplication();
        // The first matching region check wins, so a device for which both isPhilippines and
        // isJapan were true would get "tl"; with no match the default "en" stays.
        String language = "en";
        if (DeviceInfo.isPhilippines(application)) {
            language = "tl";
        } else if (DeviceInfo.isJapan(application)) {
            language = "jp";
        } else if (DeviceInfo.isKorea(application)) {
            language = "kor";
        } else if (DeviceInfo.isIndonesia(application)) {
            language = "id";
        } else if (DeviceInfo.isVietnam(application)) {
            language = "vi";
        } else if (DeviceInfo.isThailand(application)) {
            language = "th";
        } else if (DeviceInfo.isIndia(application)) {
            language = "in";
        } else if (DeviceInfo.isBrazil(application)) {
            language = "pt";
        }

        // The language code fills the placeholder in the questionnaire URL format resource, e.g. a
        // Korea match yields the URL containing "kor".
        questionnaire.setUrl(application.getString(R.string.questionnaire_investigation_url, language));
        questionnaire.setType(2);

        return questionnaire;
    }

    public static HomeEntry createTutorialItem() {
        HomeEntry tutorial = new HomeEntry();

        tutorial.setTitleRes(R.string.home_tutorial);
        tutorial.setUrl("https://api.vendor.example/app/course");
        tutorial.setType(1);

        return tutorial;
    }

    public static HomeEntry createTrendItem() {
        HomeEntry trend = new HomeEntry();

        trend.setTitleRes(R.string.home_trend);

        // Each country code is compared with the constant on the left, so a null code falls
        // through to the default URL instead of throwing; matching is exact, so a lower-case "sg"
        // also gets the default.
        String region = DeviceInfo.getLocation(BaseApplication.getApplication()).getCountry_code();
        // Singapore and Malaysia share one URL; each other listed country has its own.
        if ("SG".equals(region) || "MY".equals(region)) {
            //新加坡/马来西亚地区的用户（SG,MY）
            trend.setUrl("https://api.product.example/promotion/h5/20171201140747/index.html");
        } else if ("TH".equals(region)) {
            //泰国地区的用户（TH）
            trend.setUrl("https://api.product.example/promotion/h5/20171201151732/index.html");
        } else if ("JP".equals(region)) {
            //日本地区用户（JP）
            trend.setUrl("https://api.product.example/promotion/h5/20171201160915/index.html");
        } else if ("KR".equals(region)) {
            //韩国地区用户
            trend.setUrl("https://api.product.example/promotion/h5/20171201163227/index.html");
        } else if ("BR".equals(region)) {
            //巴西地区用户
            trend.setUrl("https://api.product.example/promotion/h5/20171201185026/index.html");
        } else if ("VN".equals(region)) {
            //越南地区
            trend.setUrl("https://api.product.example/promotion/h5/20171201193017/index.html");
        } else if ("ID".equals(region)) {
            //印尼地区
            trend.setUrl("https://api.product.example/promotion/h5/20171201200200/index.html");
        } else if ("PH".equals(region)) {
            //菲律宾地区
            trend.setUrl("https://api.product.example/promotion/h5/20171201213448/index.html");
        } else {
            //其他默认
            trend.setUrl("https://api.vendor.example/app/course?lang=en");
        }

        trend.setType(3);

        return trend;
    }
}
